// Stand-in for Minecraft's tick priority.
package net.minecraft;

public enum class_1953 { field_9314 }
