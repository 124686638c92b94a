// Stand-in for Minecraft's player: an entity with an inventory.
package net.minecraft;

public abstract class class_1657 extends class_1297 {
    protected final class_1661 inventory;
    protected class_1657(class_1937 world, class_1661 inventory) {
        super(world);
        this.inventory = inventory;
    }
    public boolean sneaking;
    public final java.util.List<class_2561> messages = new java.util.ArrayList<>();
    public class_1661 method_31548() { return inventory; }
    public boolean method_5715() { return sneaking; }
    /**
     * Only stored here; Minecraft shows it to the player.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
}
