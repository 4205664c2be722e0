// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

public class CommandResultStats
{
    public static enum Type
    {
        SUCCESS_COUNT("SuccessCount"),
        AFFECTED_BLOCKS("AffectedBlocks"),
        AFFECTED_ENTITIES("AffectedEntities"),
        AFFECTED_ITEMS("AffectedItems"),
        QUERY_RESULT("QueryResult");

        private final String typeName;

        private Type(String name) { this.typeName = name; }

        public String func_179637_b() { return this.typeName; }
    }
}
