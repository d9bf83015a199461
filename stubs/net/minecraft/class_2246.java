// Stand-in for the game's Blocks: the blocks the sources name, and the few the stand-in world is built of.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10219 = solid("grass_block"), field_10566 = solid("dirt"),
            field_10253 = solid("coarse_dirt"), field_10520 = solid("podzol"), field_28681 = solid("rooted_dirt"),
            field_10102 = solid("sand"), field_10491 = solid("snow_block"), field_37576 = solid("mud"),
            field_10255 = solid("gravel"), field_10460 = solid("clay"), field_10295 = solid("ice"),
            field_10225 = solid("packed_ice"), field_10002 = solid("redstone_block"),
            field_10479 = new class_2248("short_grass", false, null, null);
    /** Not named by the sources: the world's air, stone, water, leaves, crops and containers. */
    public static final class_2248 AIR = new class_2248("air", false, null, null), STONE = solid("stone"),
            WATER = new class_2248("water", false, class_3611.WATER, null),
            OAK_LEAVES = new class_2248("oak_leaves", false, null, null),
            CHEST = new class_2248("chest", true, null, class_2595::new);

    private static class_2248 solid(String id) { return new class_2248(id, true, null, null); }
}
