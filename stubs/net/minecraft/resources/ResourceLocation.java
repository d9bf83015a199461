// Stand-in for the game's ResourceLocation (1.18.2 names): a "namespace:path" id.
package net.minecraft.resources;

public final class ResourceLocation {
    private final String ns, path;

    /**
     * No character check is made here, unlike the game's, which throws on an invalid id.
     */
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        ns = i < 0 ? "minecraft" : id.substring(0, i);
        path = id.substring(i + 1);
    }

    public String m_135827_() { return ns; }
    public String m_135815_() { return path; }
    @Override public String toString() { return ns + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
