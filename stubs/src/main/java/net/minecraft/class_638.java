// Stand-in for Minecraft's client world: in the one single-player game it sees the server's blocks and time.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_3218 server) { super(server); }
}
