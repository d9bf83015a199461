// Stand-in for the game's SoundEvents: the game sounds the sources play.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14737 = class_3414.of("entity.generic.splash");
    public static final class_3414 field_14563 = class_3414.of("entity.fishing_bobber.retrieve");
    /**
     * This entry and field_14554 carry no key, so their key lookup gives empty here, unlike the
     * game's registered sound entries, which carry one.
     */
    public static final class_6880<class_3414> field_20614 = new class_6880<>(class_3414.of("entity.generic.eat"), null);
    public static final class_3414 field_17604 = class_3414.of("block.barrel.open");
    public static final class_3414 field_14982 = class_3414.of("block.chest.open");
    public static final class_3414 field_17610 = class_3414.of("block.crop.break");
    public static final class_3414 field_14789 = class_3414.of("entity.llama.spit");
    public static final class_3414 field_14975 = class_3414.of("entity.sheep.shear");
    public static final class_6880<class_3414> field_14554 = new class_6880<>(class_3414.of("entity.llama.swag"), null);
    public static final class_3414 field_14960 = class_3414.of("entity.parrot.eat");
}
