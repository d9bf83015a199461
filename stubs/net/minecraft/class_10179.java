// Stand-in for the game's EntityConversionContext: plain.
package net.minecraft;

public record class_10179() {
    public static class_10179 method_63607(class_1308 mob, boolean keepEquipment, boolean preserveCanPickUpLoot) {
        return new class_10179();
    }
}
