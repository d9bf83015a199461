/*
 * Wraps a GeckoLib AnimationBuilder in a fluent chain: begin() creates an empty one, thenLoop and
 * thenPlay append named looping or play-once animations in call order, and builder() returns the
 * result.
 */
package com.leo.thewilds.entity;

import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;

public final class RawAnimation {
    private final AnimationBuilder builder = new AnimationBuilder();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String name) {
        builder.addAnimation(name, ILoopType.EDefaultLoopTypes.LOOP);
        return this;
    }

    public RawAnimation thenPlay(String name) {
        builder.addAnimation(name, ILoopType.EDefaultLoopTypes.PLAY_ONCE);
        return this;
    }

    /**
     * Returns the live instance, so later then calls still change it.
     */
    public AnimationBuilder builder() {
        return builder;
    }
}
