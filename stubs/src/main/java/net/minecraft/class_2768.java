// Stand-in for Minecraft's rail shape under its intermediary name; RailShape implements it.
package net.minecraft;

public interface class_2768 {
}
