// Stand-in for Litematica's schematic world holder.
package fi.dy.masa.litematica.world;

public final class SchematicWorldHandler {
    private static WorldSchematic world = new WorldSchematic();
    private SchematicWorldHandler() { }
    public static WorldSchematic getSchematicWorld() { return world; }
    public static void recreateSchematicWorld() { world = new WorldSchematic(); }
}
