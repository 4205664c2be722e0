// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    /** "domain:path", domain "minecraft" when none is given */
    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        String domain = i >= 0 ? location.substring(0, i) : "minecraft";
        String path = i >= 0 ? location.substring(i + 1) : location;
        // The game keeps the default domain for a one-character prefix too, so "a:b" gets domain
        // minecraft there; this stub keeps any non-empty prefix.
        field_110626_a = (domain.isEmpty() ? "minecraft" : domain).toLowerCase(java.util.Locale.ROOT);
        field_110625_b = path.toLowerCase(java.util.Locale.ROOT);
    }

    public ResourceLocation(String domain, String path) {
        this(domain + ":" + path);
    }

    /** getResourcePath */
    public String func_110623_a() { return field_110625_b; }

    /** getResourceDomain */
    public String func_110624_b() { return field_110626_a; }

    public String toString() { return field_110626_a + ":" + field_110625_b; }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation r = (ResourceLocation) o;
        return field_110626_a.equals(r.field_110626_a) && field_110625_b.equals(r.field_110625_b);
    }

    public int hashCode() { return 31 * field_110626_a.hashCode() + field_110625_b.hashCode(); }

    public int compareTo(ResourceLocation o) {
        int c = field_110626_a.compareTo(o.field_110626_a);
        return c != 0 ? c : field_110625_b.compareTo(o.field_110625_b);
    }
}
