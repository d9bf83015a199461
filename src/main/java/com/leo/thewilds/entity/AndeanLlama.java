/*
 * Llama-type wild animal with two synced boolean flags, sheared and decorated. The flags are
 * registered with the entity's data, written to and read from its save tag, and set randomly at
 * spawn. WildRenderer reads them to hide the wool and tassel bones. Interaction and shearing set
 * the flags; grazing can clear sheared again. The animal also fires a spit projectile at a target,
 * aims it with an upward arc and plays the "spit" animation.
 */
package com.leo.thewilds.entity;

import javax.annotation.Nullable;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1542;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1673;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3730;
import net.minecraft.class_5147;
import net.minecraft.class_5425;
import net.minecraft.class_5712;

public class AndeanLlama extends WildAnimal implements class_1603, class_5147 {
    /**
     * Both keys are registered on this class with the boolean serializer, so their values are kept
     * in the entity's synced data rather than in plain fields.
     */
    private static final class_2940<Boolean> SHEARED = class_2945.method_12791(AndeanLlama.class, class_2943.field_13323);
    private static final class_2940<Boolean> DECORATED = class_2945.method_12791(AndeanLlama.class, class_2943.field_13323);

    public AndeanLlama(class_1299<? extends WildAnimal> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Both flags must get a default here, before the getters and setters below can read or
        // write them.
        builder.method_56912(SHEARED, false);
        builder.method_56912(DECORATED, false);
    }

    public boolean isSheared() { return this.field_6011.method_12789(SHEARED); }
    public void setSheared(boolean sheared) { this.field_6011.method_12778(SHEARED, sheared); }
    public boolean isDecorated() { return this.field_6011.method_12789(DECORATED); }
    public void setDecorated(boolean decorated) { this.field_6011.method_12778(DECORATED, decorated); }

    @Override
    protected void method_5652(class_11372 tag) { super.method_5652(tag);
        tag.method_71472("Sheared", isSheared());
        tag.method_71472("Decorated", isDecorated());
    }

    @Override
    protected void method_5749(class_11368 tag) { super.method_5749(tag);
        // Saves without these keys load as false, giving a woolly, undecorated llama.
        setSheared(tag.method_71433("Sheared", false));
        setDecorated(tag.method_71433("Decorated", false));
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, @Nullable class_1315 data) {
        class_1315 result = super.method_5943(level, difficulty, reason, data);
        // About 40% of spawned llamas start decorated; the result of the parent call is returned
        // unchanged.
        setDecorated(this.field_5974.method_43057() < 0.4f);
        return result;
    }

    // LlamaSpit — actual projectile
    public void method_7105(class_1309 target, float pull) {
        class_1673 spit = new class_1673(class_1299.field_6124, this.method_73183());
        spit.method_7432(this);
        double yaw = Math.toRadians(this.field_6283);
        // The spit starts 0.7 blocks from the body along its body yaw and 0.1 below eye height.
        spit.method_5814(this.method_23317() - Math.sin(yaw) * 0.7, this.method_23320() - 0.1, this.method_23321() + Math.cos(yaw) * 0.7);
        double dx = target.method_23317() - spit.method_23317();
        double dy = target.method_23323(0.3333) - spit.method_23318();
        double dz = target.method_23321() - spit.method_23321();
        // The horizontal distance times 0.2 is added to the vertical aim, so the shot arcs upward.
        // For example, a target 10 blocks away adds 2 to dy.
        double d = Math.sqrt(dx * dx + dz * dz) * 0.2;
        // The launch uses speed 1.5 and spread 10.
        spit.method_7485(dx, dy + d, dz, 1.5f, 10.0f);
        this.triggerAnim("action", "spit");
        if (!this.method_5701()) {
            this.method_73183().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14789, method_5634(), 1.0f, 0.9f + this.field_5974.method_43057() * 0.2f);
        }
        this.method_73183().method_8649(spit);
        // After about 35% of spits, both of these calls are given null.
        if (this.field_5974.method_43057() < 0.35f) { this.method_5980(null); this.method_6015(null); }
    }

    /**
     * The llama can be sheared only while it is alive, adult and still woolly.
     */
    public boolean method_27072() { return method_5805() && !method_6109() && !isSheared(); }

    // ---- Sheared ----
    public void method_6636(class_3218 serverLevel, class_3419 source, class_1799 tool) {
        this.method_73183().method_43129(null, this, class_3417.field_14975, source, 1.0f, 1.0f);
        setSheared(true);
        // method_43048(3) returns 0 to 2, so a shearing drops 1 to 3 items.
        int count = 1 + this.field_5974.method_43048(3);
        for (int i = 0; i < count; i++) {
            // Each dropped item has a 30% chance of being the first item type; otherwise it is the
            // second.
            class_1542 item = method_5699(serverLevel, new class_1799(this.field_5974.method_43057() < 0.3f ? class_1802.field_19056 : class_1802.field_19044), 1.0f);
            // Each drop gets a small push: -0.1 to 0.1 on each horizontal axis and 0 to 0.05
            // upward.
            if (item != null) item.method_18799(item.method_18798().method_1031((this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.1f, this.field_5974.method_43057() * 0.05f, (this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.1f));
        }
    }

    @Override
    public void onGrazed() { if (isSheared() && this.field_5974.method_43048(3) == 0) setSheared(false); }

    // ---- Interaction ----
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_31574(class_1802.field_8868) && method_27072()) {
            // Only the server side shears, emits the event and damages the tool, but both sides
            // report success.
            if (this.method_73183() instanceof class_3218 serverLevel) { method_6636(serverLevel, class_3419.field_15248, stack); this.method_32875(class_5712.field_28730, player); stack.method_71012(1, player, hand); }
            return class_1269.field_5812;
        }
        // Decorating needs an item from the tag, an undecorated llama and an adult. One item is
        // used unless the player's field_7477 ability is set.
        if (stack.method_31573(class_3489.field_15542) && !isDecorated() && !method_6109()) {
            if (!this.method_73183().method_8608()) { setDecorated(true); if (!player.method_31549().field_7477) stack.method_7934(1); method_5783(class_3417.field_14554.comp_349(), 1.0f, 1.0f); }
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }
}
