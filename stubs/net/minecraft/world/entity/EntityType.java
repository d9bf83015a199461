// Stand-in for the game's EntityType (1.18.2 names): an entity type with its spawn category.
package net.minecraft.world.entity;

public class EntityType<T> {
    private final MobCategory category;

    public EntityType(MobCategory category) { this.category = category; }

    public MobCategory m_20674_() { return category; }
}
