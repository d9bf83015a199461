/*
 * Keeps a hurt deer in a limp-and-lie loop until a player uses HERBAL_SALVE on it, then plays a
 * timed recovery and replaces it with an ordinary DEER-species animal. While HEALED is false,
 * method_5773 caps health, sheds particles and switches between ST_WOUNDED and ST_NORMAL on
 * lieTicks, and LimpGoal only acts in ST_NORMAL. method_5992 calls heal on the server, which sets
 * HEALED, stores the healer's UUID and zeroes healTicks; method_5773 then counts healTicks up and
 * fires each step at a fixed tick. All four values are saved and loaded, so the sequence carries
 * on after a reload.
 */
package com.leo.thewilds.entity;

import com.leo.thewilds.TheWilds;
import com.leo.thewilds.WildsSounds;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.class_10179;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4844;
import net.minecraft.class_5425;
import net.minecraft.class_5532;

import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

/** A deer that was found limping and healed back whole by hand. */
public class WoundedDeer extends WildAnimal {
    /**
     * Starts false in method_5693 and is set true only by heal or restored by method_5749;
     * isHealed reads it.
     */
    private static final class_2940<Boolean> HEALED =
            class_2945.method_12791(WoundedDeer.class, class_2943.field_13323);

    /**
     * pickAnimation picks these ahead of the parent's choice.
     */
    private static final RawAnimation LIE = RawAnimation.begin().thenLoop("wounded_lie");
    private static final RawAnimation LIMP = RawAnimation.begin().thenLoop("limp");

    /**
     * Amount passed to method_31493 when the salve is applied.
     */
    public static final int HEAL_XP = 25;

    /** Ticks since healing, or -1 while still hurt */
    public int healTicks = -1;
    /**
     * Set in heal and looked up each healed tick with method_18470; when that gives null the deer
     * uses a fallback direction and may turn wild early after tick 120.
     */
    @Nullable
    private UUID healer;
    /**
     * Counts down both while lying (ST_WOUNDED) and while standing (ST_NORMAL).
     */
    private int lieTicks;

    public WoundedDeer(class_1299<? extends WildAnimal> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected void method_5959() {
        // super is not called, so only these four goals are registered here.
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(5, new LimpGoal());
        field_6201.method_6277(8, new class_1361(this, class_1657.class, 10.0F));
        field_6201.method_6277(9, new class_1376(this));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // super runs first so the parent's entries are defined before HEALED gets its false
        // default.
        super.method_5693(builder);
        builder.method_56912(HEALED, false);
    }

    public boolean isHealed() {
        return field_6011.method_12789(HEALED);
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason,
                                  @Nullable class_1315 data) {
        // The incoming data is not passed on; super gets null. The deer then starts at 5 health in
        // ST_WOUNDED, lying for 400 to 1199 ticks before it can first stand.
        class_1315 result = super.method_5943(level, difficulty, reason, null);
        method_5614(0);
        method_6033(5.0F);
        setState(ST_WOUNDED);
        lieTicks = 400 + field_5974.method_43048(800);
        return result;
    }

    @Override
    public boolean method_6482() {
        // Always false, as is method_6481 below for every stack.
        return false;
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return false;
    }

    public boolean method_5974(double distance) {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // When method_8608() is true nothing below runs; the cast to class_3218 is needed by the
        // particle and lookup calls.
        if (method_73183().method_8608()) {
            return;
        }
        class_3218 serverLevel = (class_3218) method_73183();

        if (!isHealed()) {
            // Re-applied every tick, so health never stays above 6 until healed.
            if (method_6032() > 6.0F) {
                method_6033(6.0F);
            }
            // Bleeds from the wound now and then.
            if (field_5974.method_43048(45) == 0) {
                // A point 0.42 blocks out from the body yaw turned 90 degrees; particles sit lower
                // while lying, 0.45 instead of 0.95.
                class_243 side = class_243.method_1030(0.0F, field_6283 + 90.0F).method_1021(0.42);
                serverLevel.method_65096(new class_2390(0x8C0A0A, 0.9F),
                        method_23317() + side.field_1352, method_23318() + (getState() == ST_WOUNDED ? 0.45 : 0.95),
                        method_23321() + side.field_1350,
                        2 + field_5974.method_43048(2), 0.08, 0.05, 0.08, 0.0);
                serverLevel.method_65096(new class_2388(class_2398.field_11206,
                                class_2246.field_10002.method_9564()),
                        method_23317() + side.field_1352, method_23318() + (getState() == ST_WOUNDED ? 0.4 : 0.9),
                        method_23321() + side.field_1350,
                        1, 0.05, 0.0, 0.05, 0.0);
            }
            // Takes turns lying down and limping about.
            if (getState() == ST_WOUNDED) {
                // Stopped every tick so nothing moves it while lying. Once lieTicks reaches 0,
                // each tick has a 1 in 3 chance to stand, which then lasts 80 to 199 ticks.
                method_5942().method_6340();
                lieTicks--;
                if (lieTicks <= 0 && field_5974.method_43048(3) == 0) {
                    setState(ST_NORMAL);
                    triggerAnim("action", "stand_up");
                    lieTicks = 80 + field_5974.method_43048(120);
                }
            } else if (getState() == ST_NORMAL) {
                lieTicks--;
                if (lieTicks <= 0) {
                    // The next lying spell is 600 to 1799 ticks.
                    setState(ST_WOUNDED);
                    lieTicks = 600 + field_5974.method_43048(1200);
                }
            }
            // Keeps the healed sequence below from running.
            return;
        }

        // heal leaves healTicks at 0, so the first healed tick makes it 1. Steps: 1 stand up, 34
        // to 81 face the healer, 40 thanks, 90 walk away, then every 60 ticks re-path while idle,
        // and turn wild at 400 or sooner.
        healTicks++;
        class_1657 thanked = healer != null ? serverLevel.method_18470(healer) : null;

        if (healTicks == 1) {
            setState(ST_NORMAL);
            triggerAnim("action", "stand_up");
        }
        // Turns to face the healer for a while.
        if (healTicks >= 34 && healTicks < 82 && thanked != null) {
            method_5988().method_6226(thanked, 30.0F, 30.0F);
            method_5942().method_6340();
            class_243 toward = thanked.method_73189().method_1020(method_73189());
            // The yaw is atan2 of the z and x offsets in degrees minus 90; with the healer
            // straight along +z, atan2(1, 0) = 90, giving 0. method_15388 moves toward it with 8.0
            // as its step, and field_6283 and field_6241 copy the result.
            float towardYaw = (float) (Math.atan2(toward.field_1350, toward.field_1352) * 180.0 / Math.PI) - 90.0F;
            method_36456(class_3532.method_15388(method_36454(), towardYaw, 8.0F));
            field_6283 = method_36454();
            field_6241 = method_36454();
        }
        if (healTicks == 40) {
            setState(ST_THANKS);
            triggerAnim("action", "thanks");
            method_5783(WildsSounds.THANKS.get(), 0.7F, 1.0F);
        }
        // Trots off away from the healer.
        if (healTicks == 90) {
            setState(ST_NORMAL);
            // Without a healer, a point 1 block along +x stands in as the source to move away
            // from.
            class_243 from = thanked != null ? thanked.method_73189() : method_73189().method_1031(1.0, 0.0, 0.0);
            class_243 away = awayFrom(from, 24.0);
            method_5942().method_6337(away.field_1352, away.field_1351, away.field_1350, 1.15);
        }
        // Fires at 120, 180, 240 and so on, but only when method_6357() is true.
        if (healTicks > 90 && healTicks % 60 == 0 && method_5942().method_6357()) {
            class_243 from = thanked != null ? thanked.method_73189() : method_73189().method_1031(1.0, 0.0, 0.0);
            class_243 away = awayFrom(from, 18.0);
            method_5942().method_6337(away.field_1352, away.field_1351, away.field_1350, 1.1);
        }
        // Once far enough away, turns back into an ordinary deer.
        if (healTicks >= 400 || (healTicks > 120 && (thanked == null || thanked.method_5858(this) > 1600.0))) {
            // Runs at tick 400 at the latest, or after tick 120 once the healer is missing or
            // method_5858 to it exceeds 1600.
            becomeWild();
        }
    }

    private void becomeWild() {
        // If method_29243 returns null nothing is copied; otherwise the new animal keeps the
        // variant and gets health set to method_6063.
        WildAnimal back = method_29243(TheWilds.typeOf(Species.DEER),
                class_10179.method_63607(this, false, false), spawned -> {});
        if (back != null) {
            back.setVariant(getVariant());
            back.method_6033(back.method_6063());
            back.method_5971();
        }
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // heal runs only off the client, but field_5812 is returned on both sides; any other stack
        // or an already healed deer gets field_5811.
        if (stack.method_31574(TheWilds.HERBAL_SALVE.get()) && !isHealed()) {
            if (!method_73183().method_8608()) {
                heal(player, stack, hand);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    public void heal(class_1657 player, class_1799 salve, class_1268 hand) {
        class_3218 serverLevel = (class_3218) method_73183();
        // Health is set to method_6063, lifting it past the cap of 6 held while hurt.
        field_6011.method_12778(HEALED, true);
        healer = player.method_5667();
        healTicks = 0;
        method_6033(method_6063());

        // Copied before shrinking so the trigger below still sees the stack even when its count
        // drops to 0.
        class_1799 used = salve.method_7972();
        // When field_7477 is false one salve is used; an emptied stack is swapped for the bowl in
        // hand, otherwise the bowl goes to the inventory or, if method_7394 returns false, is
        // dropped.
        if (!player.method_31549().field_7477) {
            salve.method_7934(1);
            class_1799 emptyBowl = new class_1799(class_1802.field_8428);
            if (salve.method_7960()) {
                player.method_6122(hand, emptyBowl);
            } else if (!player.method_31548().method_7394(emptyBowl)) {
                player.method_7328(emptyBowl, false);
            }
        }

        class_1303.method_31493(serverLevel, method_73189().method_1031(0.0, 0.6, 0.0), HEAL_XP);
        // 24 particles on a ring of radius 0.9; heights cycle 0.3, 0.6, 0.9. For i = 6 the angle
        // is pi/2, so the offset is 0.9 along z at height 0.3.
        for (int i = 0; i < 24; i++) {
            double angle = i / 24.0 * Math.PI * 2.0;
            serverLevel.method_65096(class_2398.field_11211,
                    method_23317() + Math.cos(angle) * 0.9, method_23318() + 0.3 + (i % 3) * 0.3,
                    method_23321() + Math.sin(angle) * 0.9, 1, 0.0, 0.05, 0.0, 0.02);
        }
        serverLevel.method_65096(class_2398.field_11201, method_23317(), method_23318() + 1.6, method_23321(),
                3, 0.3, 0.2, 0.3, 0.0);
        serverLevel.method_65096(class_2398.field_11207, method_23317(), method_23318() + 0.8, method_23321(),
                6, 0.4, 0.4, 0.4, 0.01);
        serverLevel.method_43128(null, method_23317(), method_23318(), method_23321(), WildsSounds.HEAL.get(),
                class_3419.field_15254, 0.9F, 1.0F);

        if (player instanceof class_3222 serverPlayer) {
            // Only a class_3222 player fires the trigger.
            class_174.field_25694.method_30097(serverPlayer, used, this);
        }
    }

    @Override
    protected RawAnimation pickAnimation(AnimationController<WildAnimal> controller) {
        // Checked in order: lying, thanks, then limping when not healed and smoothSpeed is above
        // 0.008, each at speed 1.0; anything else goes to the parent.
        if (getState() == ST_WOUNDED) {
            controller.setAnimationSpeed(1.0);
            return LIE;
        }
        if (getState() == ST_THANKS) {
            controller.setAnimationSpeed(1.0);
            return IDLE;
        }
        if (!isHealed() && smoothSpeed > 0.008) {
            controller.setAnimationSpeed(1.0);
            return LIMP;
        }
        return super.pickAnimation(controller);
    }

    @Override
    protected void method_5652(class_11372 output) {
        super.method_5652(output);
        output.method_71472("Healed", isHealed());
        // Read back below with defaults of -1 and 0 when missing.
        output.method_71465("HealTicks", healTicks);
        output.method_71465("LieTicks", lieTicks);
        if (healer != null) output.method_71468("Healer", class_4844.field_25122, healer);
    }

    @Override
    protected void method_5749(class_11368 input) {
        super.method_5749(input);
        field_6011.method_12778(HEALED, input.method_71433("Healed", false));
        healTicks = input.method_71424("HealTicks", -1);
        lieTicks = input.method_71424("LieTicks", 0);
        healer = input.method_71426("Healer", class_4844.field_25122).orElse(null);
        // A hurt deer always loads in ST_WOUNDED, even if saved while standing, and keeps its
        // saved lieTicks; if that is 0 or less it may stand on the next tick.
        if (!isHealed()) {
            setState(ST_WOUNDED);
        }
    }

    /** Limps a few steps to a nearby spot now and then. */
    class LimpGoal extends class_1352 {
        LimpGoal() {
            // Claims only field_18405, leaving the others free for the goals registered alongside
            // it.
            method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            // One chance in 40 per check, only while hurt and standing.
            return !isHealed() && getState() == ST_NORMAL && field_5974.method_43048(40) == 0;
        }

        @Override
        public void method_6269() {
            // method_31510 may return null, in which case no path is set and method_6266 ends the
            // goal once navigation is idle.
            class_243 spot = class_5532.method_31510(WoundedDeer.this, 5, 2);
            if (spot != null) {
                method_5942().method_6337(spot.field_1352, spot.field_1351, spot.field_1350, 0.55);
            }
        }

        @Override
        public boolean method_6266() {
            // Stops as soon as method_5773 switches the deer to ST_WOUNDED, so it never limps
            // while lying.
            return !isHealed() && getState() == ST_NORMAL && !method_5942().method_6357();
        }
    }
}
