// Stand-in for the game's MobCategory (1.18.2 names): the spawn group of an entity type.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, WATER_CREATURE }
