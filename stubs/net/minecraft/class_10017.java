// Stand-in for the game's EntityRenderState: the per-frame snapshot a renderer draws from.
package net.minecraft;

public class class_10017 {}
