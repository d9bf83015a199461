package com.leo.thewilds.client;

import com.leo.thewilds.entity.AndeanLlama;
import com.leo.thewilds.entity.WildAnimal;

import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_5617;

import org.jspecify.annotations.Nullable;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

/**
 * Renders every wild animal through one GeckoLib renderer. Per-animal data (model and
 * texture resources, render scale, head angles and feature flags) is stored on the render
 * state in {@link #addRenderData} and read back by {@link #scaleModelForRender},
 * {@link #adjustModelBonesForRender} and {@link WildModel}.
 */
public class WildRenderer<R extends class_10042 & GeoRenderState> extends GeoEntityRenderer<WildAnimal, R> {

    // Render identity + per-frame inputs, stashed on the state and read back by the model /
    // scale / bone hooks.
    static final DataTicket<class_2960> MODEL = DataTicket.create("the_wilds_model", class_2960.class);
    static final DataTicket<class_2960> TEXTURE = DataTicket.create("the_wilds_texture", class_2960.class);
    static final DataTicket<Float> SCALE = DataTicket.create("the_wilds_scale", Float.class);
    static final DataTicket<Float> HEAD_YAW = DataTicket.create("the_wilds_head_yaw", Float.class);
    static final DataTicket<Float> HEAD_PITCH = DataTicket.create("the_wilds_head_pitch", Float.class);
    static final DataTicket<Integer> FLAGS = DataTicket.create("the_wilds_flags", Integer.class);

    /**
     * Each flag is a distinct power of two so they can be OR'd into the single FLAGS ticket.
     */
    static final int F_BABY = 1;
    static final int F_FEMALE = 2;
    static final int F_FREE_HEAD = 4;
    static final int F_DECO = 8;
    static final int F_SHEARED = 16;
    static final int F_LLAMA = 32;
    static final int F_TALL = 64;

    private final float shadow;
    private final WildModel wildModel;

    /** Factory ctor (used in registration); creates its own {@link WildModel}. */
    public WildRenderer(class_5617.class_5618 ctx, float shadow) {
        this(ctx, new WildModel(), shadow);
    }

    private WildRenderer(class_5617.class_5618 ctx, WildModel model, float shadow) {
        super(ctx, model);
        this.wildModel = model;
        this.shadow = shadow;
        // The base value is kept in both fields. method_55831 reads `shadow` to halve it for
        // babies.
        this.field_4673 = shadow;
    }

    @Override
    public void addRenderData(WildAnimal a, @Nullable Void related, R state, float partialTick) {
        super.addRenderData(a, related, state, partialTick);
        // Resolve the geo model and texture for this animal and stash them.
        state.addGeckolibData(MODEL, wildModel.modelOf(a));
        state.addGeckolibData(TEXTURE, WildTextures.of(a));
        // For example, renderScale 1.2 with babyScale 0.5 gives 0.6 for a baby and 1.2 for an
        // adult.
        state.addGeckolibData(SCALE, a.species().renderScale * (a.method_6109() ? a.species().babyScale : 1F));
        // Body and head yaw are both interpolated over the partial tick so head motion stays
        // smooth between ticks.
        float bodyYaw = class_3532.method_17821(partialTick, a.field_6220, a.field_6283);
        float headYaw = class_3532.method_17821(partialTick, a.field_6259, a.field_6241);
        // The difference is wrapped, so a head at 350° over a body at 10° gives -20° rather than
        // 340°.
        state.addGeckolibData(HEAD_YAW, class_3532.method_15393(headYaw - bodyYaw));
        state.addGeckolibData(HEAD_PITCH, a.method_61414(partialTick));

        // Flags the adjustModelBonesForRender hook uses to tune the skeleton.
        // The head only tracks freely in ST_NORMAL and ST_SIT and while alive.
        int st = a.getState();
        // F_TALL covers species taller than 3.0. Their head turns with the smaller gain.
        int flags = (a.method_6109() ? F_BABY : 0) | (a.isFemale() ? F_FEMALE : 0)
            | (a.species().height > 3.0F ? F_TALL : 0)
            | (((st != WildAnimal.ST_NORMAL && st != WildAnimal.ST_SIT) || a.method_29504()) ? 0 : F_FREE_HEAD);
        if (a instanceof AndeanLlama ll) {
            flags |= F_LLAMA | (ll.isDecorated() ? F_DECO : 0) | (ll.isSheared() ? F_SHEARED : 0);
        }
        state.addGeckolibData(FLAGS, flags);
    }

    @Override
    public void scaleModelForRender(RenderPassInfo<R> pass, float widthScale, float heightScale) {
        // This falls back to 1 when no scale was stored, which leaves the size unchanged.
        float s = pass.renderState().getOrDefaultGeckolibData(SCALE, 1F);
        super.scaleModelForRender(pass, widthScale * s, heightScale * s);
    }

    @Override
    protected float method_55831(R state) {
        int flags = state.getOrDefaultGeckolibData(FLAGS, 0);
        // Babies cast half the base shadow.
        return (flags & F_BABY) != 0 ? shadow * 0.5F : shadow;
    }

    /**
     * Tune the head and hide geometry that doesn't belong on this animal. Every hide keys
     * off an optional bone existing, so missing bones quietly no-op.
     */
    public void adjustModelBonesForRender(RenderPassInfo<R> pass, BoneSnapshots snapshots) {
        R state = pass.renderState();
        int flags = state.getOrDefaultGeckolibData(FLAGS, 0);
        boolean baby = (flags & F_BABY) != 0;
        boolean female = (flags & F_FEMALE) != 0;

        // Head tracking: add the clamped look pitch to setRotX and the head-to-body yaw to
        // setRotY. Tall species get a gentler (50%) range than the others (75%).
        // Babies get an enlarged head.
        snapshots.get("head").ifPresent(h -> {
            if ((flags & F_FREE_HEAD) != 0) {
                float headGain = (flags & F_TALL) != 0 ? 0.5F : 0.75F;
                float pitch = state.getOrDefaultGeckolibData(HEAD_PITCH, 0.0F);
                float yaw = state.getOrDefaultGeckolibData(HEAD_YAW, 0.0F);
                // Pitch is clamped to ±30° and converted to radians (0.017453292 = π/180). For
                // example, pitch 40 → 30 × 0.01745 × 0.75 ≈ 0.39 rad.
                h.setRotX(h.getRotX() + class_3532.method_15363(pitch, -30.0F, 30.0F) * 0.017453292F * headGain);
                // Yaw is clamped to ±60°. At most 60 × 0.01745 × 0.5 ≈ 0.52 rad for tall species,
                // or ≈ 0.79 rad for the others.
                h.setRotY(h.getRotY() + class_3532.method_15363(yaw, -60.0F, 60.0F) * 0.017453292F * headGain);
            }
            float sc = baby ? 1.35F : 1.0F;
            // This multiplies whatever scale the head already has instead of replacing it.
            h.setScale(h.getScaleX() * sc, h.getScaleY() * sc, h.getScaleZ() * sc);
        });

        // Sex / age geometry: antlers, mane, silver and crest only on adult males, tusks and
        // horns only on adults, joey only on adult females.
        hide(snapshots, "antler_l", female || baby);
        hide(snapshots, "antler_r", female || baby);
        hide(snapshots, "mane", female || baby);
        hide(snapshots, "mane_head", female || baby);
        hide(snapshots, "tusk_l", baby);
        hide(snapshots, "tusk_r", baby);
        hide(snapshots, "horn_l", baby);
        hide(snapshots, "horn_r", baby);
        // The joey is hidden on males and on babies.
        hide(snapshots, "joey", !female || baby);
        hide(snapshots, "silver", female || baby);
        hide(snapshots, "crest", female || baby);

        // Llama: tassels when decorated, wool unless sheared.
        if ((flags & F_LLAMA) != 0) {
            boolean deco = (flags & F_DECO) != 0 && !baby;   // babies never show tassels
            boolean sheared = (flags & F_SHEARED) != 0;
            hide(snapshots, "tassels", !deco);
            hide(snapshots, "tassels_neck", !deco);
            hide(snapshots, "wool", sheared);
            hide(snapshots, "wool_neck", sheared);
        }
    }

    private static void hide(BoneSnapshots snaps, String name, boolean hidden) {
        // Children are skipped too, so anything parented to the bone vanishes with it. Both calls
        // take `hidden`, so a bone hidden on one frame shows again when the flag clears.
        snaps.get(name).ifPresent(b -> b.skipRender(hidden).skipChildrenRender(hidden));
    }
}
