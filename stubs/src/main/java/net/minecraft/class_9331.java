// Stand-in for Minecraft's item component type: a key for a stack's components.
package net.minecraft;

public final class class_9331<T> { }
