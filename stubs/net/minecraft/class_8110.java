// Stand-in for the game's DamageType: only a key's value type here.
package net.minecraft;

public final class class_8110 {
}
