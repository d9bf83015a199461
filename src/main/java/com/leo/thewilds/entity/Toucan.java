/*
 * Toucan bird that becomes tame by being fed, with a one-in-three chance per item, after which it
 * belongs to the feeding player's UUID. Right-click interaction routes through taming, owner
 * orders and healing in that order. The owner UUID and the perch flag are shared by interaction,
 * save/load, ticking and the two inner goals. Every state change is guarded so it runs only when
 * the world's method_8608 check is false. Shoulder riding is driven each tick by method_5842,
 * which places the bird beside the rider and counts ticks to decide when it hops off.
 */
package com.leo.thewilds.entity;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1331;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1391;
import net.minecraft.class_1395;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_4844;
import net.minecraft.class_7;
import net.minecraft.class_8111;

import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Toucan — a small perching bird. Tameable with its food; when tame it follows its owner,
 * can ride on the owner's shoulder and can be ordered to perch. Uses flying navigation.
 */
public class Toucan extends WildAnimal {
    protected static final RawAnimation FLY = RawAnimation.begin().thenLoop("fly");

    /**
     * A non-null owner is the whole tame state: isTame, breeding, offspring and both inner goals
     * read it, and it is saved under "Owner".
     */
    @Nullable private UUID owner;
    /**
     * Perch order flag, saved as "Perched"; cleared on taming and when the bird is put on the
     * shoulder, and toggled by a bare-hand owner click.
     */
    private boolean ordered;
    /**
     * Consecutive riding ticks the rider spends in the method_18276 pose; any other tick sets it
     * back to 0.
     */
    private int crouchTicks;
    /**
     * Ticks since the bird was last put on the owner; reset only at mounting, so the one-second
     * grace restarts each time.
     */
    private int rideTicks;

    public Toucan(class_1299<? extends WildAnimal> type, class_1937 level) {
        super(type, level);
        this.field_6207 = new class_1331(this, 10, false);
        this.method_5941(class_7.field_9, -1.0F);
        this.method_5941(class_7.field_3, -1.0F);
        this.method_5941(class_7.field_21516, -1.0F);
        this.method_5941(class_7.field_18, -1.0F);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        class_1407 nav = new class_1407(this, level);
        nav.method_70687(false);
        nav.method_6354(true);
        return nav;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // The subclass adds a wild-only condition before the goal's own start check, so a tame
        // toucan never starts this goal.
        this.field_6201.method_6277(1, new class_1374(this, 1.25D) {
            @Override public boolean method_6264() { return !Toucan.this.isTame() && super.method_6264(); }
        });
        // PerchGoal at priority 2 outranks FollowOwnerGoal at 5, and both claim control flag
        // field_18405.
        this.field_6201.method_6277(2, new PerchGoal());
        this.field_6201.method_6277(3, new class_1341(this, 1.0D));
        this.field_6201.method_6277(4, new class_1391(this, 1.0D, species()::isFood, false));
        this.field_6201.method_6277(5, new FollowOwnerGoal());
        this.field_6201.method_6277(7, new WildGoals.RestGoal(this));
        this.field_6201.method_6277(8, new class_1395(this, 1.0D));
        this.field_6201.method_6277(9, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(10, new class_1376(this));
    }

    public boolean isTame() { return owner != null; }

    @Nullable
    public class_1657 getOwner() {
        // Wild birds give null at once; otherwise the UUID is looked up in the current world,
        // which can also give null when no such player is there.
        if (owner == null) return null;
        return this.method_73183().method_18470(owner);
    }

    public boolean isOrderedToSit() { return ordered; }

    @Override
    protected void method_5652(class_11372 output) {
        super.method_5652(output);
        // Owner is written only when tamed, so a missing key on load means wild.
        if (owner != null) output.method_71468("Owner", class_4844.field_25122, owner);
        output.method_71472("Perched", ordered);
    }

    @Override
    protected void method_5749(class_11368 input) {
        super.method_5749(input);
        // Missing keys fall back to wild (null owner) and not perched.
        owner = input.method_71426("Owner", class_4844.field_25122).orElse(null);
        ordered = input.method_71433("Perched", false);
    }

    private void particles(boolean success) {
        if (this.method_73183() instanceof class_3218 sl) {
            // Six particles 0.6 above the feet, spread 0.3 on each axis at speed 0.02; the success
            // flag only picks which particle type.
            sl.method_65096(success ? class_2398.field_11201 : class_2398.field_11251, this.method_23317(), this.method_23318() + 0.6,
                    this.method_23321(), 6, 0.3, 0.3, 0.3, 0.02);
        }
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Each handled branch returns field_5812 on both sides, while its changes run only inside
        // the method_8608 guard.
        class_1799 stack = player.method_5998(hand);
        // Taming: one-in-three chance per food item when wild.
        if (!this.isTame() && this.method_6481(stack)) {
            if (!this.method_73183().method_8608()) {
                // The item is kept when the player's field_7477 ability flag is set.
                if (!player.method_31549().field_7477) stack.method_7934(1);
                this.method_5783(class_3417.field_14960, 1.0F, 1.0F);
                this.setState(ST_EAT, 30);
                // method_43048(3) yields 0, 1 or 2, so only one roll in three tames.
                if (this.field_5974.method_43048(3) == 0) {
                    this.owner = player.method_5667();
                    // Clearing the order means a newly tamed bird is free to follow at once.
                    this.ordered = false;
                    this.method_5971();
                    particles(true);
                } else {
                    particles(false);
                }
            }
            return class_1269.field_5812;
        }
        // Owner orders: bare main hand -> perch toggle; sneaking with a free back puts it on the owner.
        if (this.isTame() && player.method_5667().equals(owner) && stack.method_7960() && hand == class_1268.field_5808) {
            if (!this.method_73183().method_8608()) {
                if (player.method_5715() && player.method_5685().isEmpty()) {
                    // The perch order is dropped so PerchGoal stays idle while riding.
                    this.ordered = false; this.setState(ST_NORMAL); this.method_5873(player, true, true); this.rideTicks = 0;
                } else {
                    this.ordered = !this.ordered;
                    // Navigation stops so a toggle takes effect immediately, not after the current
                    // path.
                    this.method_5942().method_6340();
                    this.setState(this.ordered ? ST_SIT : ST_NORMAL);
                }
            }
            return class_1269.field_5812;
        }
        // Food heals a tame Toucan.
        if (this.isTame() && this.method_6481(stack) && this.method_6032() < this.method_6063()) {
            if (!this.method_73183().method_8608()) {
                this.method_6025(2.0F);
                if (!player.method_31549().field_7477) stack.method_7934(1);
                this.setState(ST_EAT, 30);
            }
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    @Override
    public boolean method_6482() {
        return this.isTame() && super.method_6482();
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 other) {
        class_1296 baby = super.method_5613(level, other);
        // The baby copies the parent's owner UUID, so a tamed parent's offspring is born tame; a
        // wild parent passes on null.
        if (baby instanceof Toucan t) t.owner = this.owner;
        return baby;
    }

    @Override
    public void method_5842() {
        super.method_5842();
        if (!(this.method_5854() instanceof class_1657 rider)) return;
        // The bird sits 0.42 blocks out along the rider's body yaw: at yaw 0, fx = 0.42 and fz =
        // 0, so it sits 0.42 along +x.
        double yaw = Math.toRadians(rider.field_6283);
        double off = 0.42;
        double fx = Math.cos(yaw) * off, fz = Math.sin(yaw) * off;
        // Height is 1.35 above the rider's feet, dropping to 1.05 while the rider is in the
        // method_18276 pose.
        this.method_5814(rider.method_23317() + fx, rider.method_23318() + (rider.method_18276() ? 1.05 : 1.35), rider.method_23321() + fz);
        this.method_36456(rider.method_36454());
        this.field_6283 = rider.field_6283;
        this.field_6241 = rider.field_6241;
        this.field_6017 = 0.0;
        if (!this.method_73183().method_8608()) {
            rideTicks++;
            // Example: at rideTicks 21 the owner must hold the pose 11 ticks in a row, since 10
            // gives crouchTicks only 10.
            crouchTicks = rider.method_18276() ? crouchTicks + 1 : 0;
            // Hop off when the owner holds sneak for half a second after the first second of riding,
            // or when the rider swims, glides, sleeps or is not the owner.
            if ((rideTicks > 20 && crouchTicks > 10) || rider.method_5799() || rider.method_6128()
                    || rider.method_6113() || !rider.method_5667().equals(owner)) {
                // rideTicks is left as is here; the next mounting resets it.
                this.method_5848();
                crouchTicks = 0;
            }
        }
    }

    @Override
    public boolean method_5679(class_3218 level, class_1282 source) {
        // While riding on its owner it ignores these damage types.
        return this.method_5765() && (source.method_49708(class_8111.field_42340) || source.method_49708(class_8111.field_42345))
                || super.method_5679(level, source);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Settle into the sit pose once an ordered toucan is on the ground.
        if (!this.method_73183().method_8608() && ordered && !this.method_5765() && this.getState() == ST_NORMAL && this.method_24828()) {
            this.setState(ST_SIT);
        }
    }

    // Flying birds take no fall damage.
    public boolean method_5747(double distance, float multiplier, class_1282 source) { return false; }

    protected void method_5623(double y, boolean onGround, class_2680 state, class_2338 pos) { }

    /**
     * Counts as flying only when neither on the ground nor riding.
     */
    public boolean isFlying() { return !this.method_24828() && !this.method_5765(); }

    @Override
    public boolean method_5675() { return true; }

    @Override
    protected RawAnimation pickAnimation(AnimationController<WildAnimal> ctrl) {
        // Ride pose beats everything; the fly loop when actually airborne.
        if (this.method_5765()) {
            ctrl.setAnimationSpeed(1.0);
            return SIT;
        }
        // ST_SIT and ST_SLEEP keep their own pose even in the air.
        if (!this.method_24828() && !this.method_5799() && getState() != ST_SIT && getState() != ST_SLEEP) {
            ctrl.setAnimationSpeed(1.0);
            return FLY;
        }
        return super.pickAnimation(ctrl);
    }

    /** Hold still while the owner has ordered it to perch. */
    private class PerchGoal extends class_1352 {
        PerchGoal() { this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407)); }
        /**
         * Runs while tame, ordered and not riding; stopping navigation on start and on every tick
         * cancels any path set meanwhile.
         */
        public boolean method_6264() { return isTame() && ordered && !method_5765(); }
        public void method_6269() { method_5942().method_6340(); }
        public void method_6268() { method_5942().method_6340(); }
    }

    /** Fly back to a far-away owner when not ordered to perch. */
    private class FollowOwnerGoal extends class_1352 {
        private class_1657 p;
        private int recalc;
        FollowOwnerGoal() { this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406)); }
        public boolean method_6264() {
            if (!isTame() || ordered || method_5765()) return false;
            // The owner is cached in p for the continue and tick checks; spectators (method_7325)
            // are ignored.
            p = getOwner();
            // Thresholds 36, 6.25 and 576 are the squares of 6, 2.5 and 24 blocks; starting beyond
            // 6 but stopping only within 2.5 keeps the goal from flickering on and off.
            return p != null && !p.method_7325() && method_5858(p) > 36.0;
        }
        public boolean method_6266() { return p != null && !ordered && method_5858(p) > 6.25 && p.method_5805(); }
        public void method_6268() {
            method_5988().method_6226(p, 10.0F, method_5978());
            // recalc starts at 0, so the first tick acts at once and then every 10 ticks.
            if (--recalc > 0) return;
            recalc = 10;
            if (method_5858(p) > 576.0) {
                // Beyond 24 blocks it teleports to the owner's position, 1.5 up with random
                // horizontal offsets from method_43059, instead of pathing.
                class_243 t = p.method_73189().method_1031(field_5974.method_43059(), 1.5, field_5974.method_43059());
                Toucan.this.method_5808(t.field_1352, t.field_1351, t.field_1350, method_36454(), method_36455());
                method_5942().method_6340();
            } else {
                // Closer in, it paths to 1.2 above the owner's feet at speed 1.3.
                method_5942().method_6337(p.method_23317(), p.method_23318() + 1.2, p.method_23321(), 1.3D);
            }
        }
        /**
         * Dropping the cached player and stopping navigation means a later start looks the owner
         * up again.
         */
        public void method_6270() { p = null; method_5942().method_6340(); }
    }
}
