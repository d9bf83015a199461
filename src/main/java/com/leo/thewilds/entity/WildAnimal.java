package com.leo.thewilds.entity;

import com.leo.thewilds.TheWilds;
import com.leo.thewilds.WildsSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1353;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1381;
import net.minecraft.class_1391;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1429;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5757;
import net.minecraft.class_5766;
import net.minecraft.class_5819;
import net.minecraft.class_7;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The single animal base entity shared by all species. GeckoLib animations, one entity class with per-species stats,
 * goals and ambient/hurt/death/attack sounds.
 */
public class WildAnimal extends class_1429 implements GeoEntity {
    // --- Synched state ---
    public static final int ST_NORMAL = 0;
    public static final int ST_SIT = 1;     // resting
    public static final int ST_SLEEP = 2;   // sleeping
    public static final int ST_EAT = 3;     // feeding — hand-fed food, post-kill meal
    public static final int ST_WOUNDED = 4;
    public static final int ST_THANKS = 5;
    public static final int ST_FISH = 6;

    private static final class_2940<Integer> STATE = class_2945.method_12791(WildAnimal.class, class_2943.field_13327);
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(WildAnimal.class, class_2943.field_13327); // bit0 female, bit1 winter coat

    // --- Animations ---
    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    protected static final RawAnimation IDLE2 = RawAnimation.begin().thenLoop("idle2");
    protected static final RawAnimation IDLE3 = RawAnimation.begin().thenLoop("idle3");
    protected static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    protected static final RawAnimation RUN = RawAnimation.begin().thenLoop("run");
    protected static final RawAnimation EAT = RawAnimation.begin().thenLoop("eat");
    protected static final RawAnimation SIT = RawAnimation.begin().thenLoop("sit");
    protected static final RawAnimation SLEEP = RawAnimation.begin().thenLoop("sleep");
    protected static final RawAnimation SWIM = RawAnimation.begin().thenLoop("swim");
    protected static final RawAnimation FISH = RawAnimation.begin().thenLoop("fish");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private Species species;

    /** Ticks left in a timed state, and the predator hunt cooldown. */
    protected int stateTicks;
    public int huntCooldown;

    /** Smoothed horizontal speed (blocks/tick) — drives the walk/run choice from actual movement. */
    public double smoothSpeed;

    /** Idle variety (which pose, and when to re-roll it) and walk/run hysteresis. */
    private int idleUntil = 60;
    private int idleVariant;
    private boolean running;

    /** Variant bit for the winter coat. */
    public static final int COAT_WINTER = 2;

    public WildAnimal(class_1299<? extends WildAnimal> type, class_1937 level) {
        super(type, level);
        Species s = species();
        if (s.has(Species.F.AMPHIBIOUS)) { // aquatic
            this.field_6207 = new class_5757(this, 85, 10, 1.0f, 1.0f, false);
            method_5941(class_7.field_18, 0.0f);
        }
        this.field_6194 = 3;
    }

    public Species species() {
        // Looked up on first call and cached. The constructor already calls it.
        if (species == null) species = TheWilds.speciesOf(method_5864());
        return species;
    }

    // --- Stats ---

    public static class_5132.class_5133 attributes(Species s) {
        class_5132.class_5133 b = class_1429.method_61457()
                .method_26868(class_5134.field_23716, s.health)
                .method_26868(class_5134.field_23719, s.speed)
                .method_26868(class_5134.field_47761, s.height > 2.5f ? 1.1 : 1.0) // the bigger you are, the bigger the steps you can take
                .method_26868(class_5134.field_23717, s.has(Species.F.PREDATOR) ? 24.0 : 16.0) // predators look further
                .method_26868(class_5134.field_23721, Math.max(1, s.damage))
                .method_26868(class_5134.field_23722, (s == Species.BISON || s == Species.ELEPHANT || s == Species.KANGAROO || s == Species.HIPPO) ? 1.4 : s.health > 30 ? 0.8 : 0.2)
                .method_26868(class_5134.field_23718, s.health > 30 ? 0.5 : 0);
        if (s == Species.TOUCAN) b.method_26868(class_5134.field_23720, 0.5);
        return b;
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        // Must agree with the AMPHIBIOUS check in the constructor, so aquatic animals get both
        // class_5757 and class_5766.
        return TheWilds.speciesOf(method_5864()).has(Species.F.AMPHIBIOUS) ? new class_5766(this, level)
                : super.method_5965(level);
    }

    // --- AI ---

    @Override
    protected void method_5959() {
        Species s = species();
        if (!s.has(Species.F.AMPHIBIOUS)) this.field_6201.method_6277(0, new class_1347(this));
        // Predators and defenders fight:
        if (s.has(Species.F.PREDATOR) || s.has(Species.F.DEFENSIVE)) {
            // Decided by the runtime class: a subclass implementing class_1603 gets class_1381 in
            // place of the melee goal.
            if (this instanceof class_1603 ranged)
                this.field_6201.method_6277(1, new class_1381(ranged, 1.2, 30, 50, 10f));
            else
                this.field_6201.method_6277(1, new WildGoals.WildMeleeGoal(this, 1.6, true));
            this.field_6185.method_6277(1, new WildGoals.DefendGoal(this));
        }
        // Prey animals bolt when hurt; defenders panic at a lower priority (they'd rather fight)
        if (s.has(Species.F.PREY) && !s.has(Species.F.DEFENSIVE))
            this.field_6201.method_6277(1, new WildGoals.WildPanicGoal(this, 1.9));
        if (s.has(Species.F.PREY) && s.has(Species.F.DEFENSIVE))
            this.field_6201.method_6277(2, new WildGoals.WildPanicGoal(this, 1.6));
        this.field_6201.method_6277(2, new WildGoals.FleeGoal(this, 1.3, 1.9));
        this.field_6201.method_6277(3, new class_1341(this, 1.0));
        if (!s.has(Species.F.PREDATOR)) // predators ignore held food and hunt instead
            this.field_6201.method_6277(4, new class_1391(this, 1.1, s::isFood, false));
        this.field_6201.method_6277(5, new class_1353(this, 1.15));
        // Herd animals keep together; grazers graze:
        if (s.has(Species.F.HERD)) this.field_6201.method_6277(6, new WildGoals.HerdGoal(this, 1.0));
        if (s.has(Species.F.GRAZER))
            this.field_6201.method_6277(7, new WildGoals.GrazeGoal(this));
        this.field_6201.method_6277(7, new WildGoals.RestGoal(this));
        // Aquatic animals wander freely; land animals keep out of the water:
        this.field_6201.method_6277(8, s.has(Species.F.AMPHIBIOUS) ? new class_1379(this, 0.9) : new class_1394(this, 0.9));
        this.field_6201.method_6277(9, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(10, new class_1376(this));
        // Predators hunt only what their taste list names, never while on their hunt cooldown or asleep:
        if (s.has(Species.F.PREDATOR))
            this.field_6185.method_6277(2, new class_1400<>(this, class_1309.class, 40, true, false,
                    (e, lvl) -> huntCooldown <= 0 && !method_6109() && getState() != ST_SLEEP && s.hunts(e) && e.method_5805()));
        addSpeciesGoals();
    }

    /** Per-species extras. */
    protected void addSpeciesGoals() {
        // Snakes strike at players who come close without sneaking.
        if (species() == Species.SNAKE) this.field_6185.method_6277(3, new class_1400<>(this,
                class_1657.class, 10, true, false, (p, lvl) -> !p.method_18276() && this.method_5858(p) < 2.2 * 2.2 && !method_6109()));
        // Crocodiles strike from the river:
        if (species() == Species.CROCODILE) this.field_6185.method_6277(3, new class_1400<>(this,
                class_1657.class, 20, true, false, (p, lvl) -> p.method_5799() && this.method_5799() && !method_6109()
                        && this.method_5858(p) < 10 * 10));
        // Hippos go for players in the water nearby, or close by while the hippo itself is in the water:
        if (species() == Species.HIPPO) this.field_6185.method_6277(3, new class_1400<>(this,
                class_1657.class, 10, true, false, (p, lvl) -> !method_6109() && (
                (p.method_5799() && this.method_5858(p) < 7 * 7)
                        || (this.method_5799() && this.method_5858(p) < 3.5 * 3.5))));
        if (species() == Species.RACCOON) this.field_6201.method_6277(5, new ExtraGoals.RaidGoal(this));
        // Silverbacks beat their chests to warn off approaching players:
        if (species() == Species.GORILLA) this.field_6201.method_6277(2, new ExtraGoals.WarnGoal(this, "beat",
                WildsSounds.GORILLA_BEAT, 8.0, 3.0));
        // Bears roar a warning:
        if (species() == Species.BROWN_BEAR) this.field_6201.method_6277(2, new ExtraGoals.WarnGoal(this, "roar",
                WildsSounds.BEAR_ROAR, 7.0, 3.5));
        // Brown bears fish in rivers.
        if (species() == Species.BROWN_BEAR) this.field_6201.method_6277(6, new ExtraGoals.FishGoal(this));
    }

    // --- Synched data ---

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(STATE, ST_NORMAL);
        builder.method_56912(VARIANT, 0);
    }

    public int getState() {
        return this.field_6011.method_12789(STATE);
    }

    public void setState(int state) {
        this.field_6011.method_12778(STATE, state);
    }

    public void setState(int state, int ticks) {
        setState(state);
        this.stateTicks = ticks;
    }

    public int getVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public void setVariant(int variant) {
        this.field_6011.method_12778(VARIANT, variant);
    }

    public boolean isResting() {
        int s = getState();
        return s == ST_SIT || s == ST_SLEEP;
    }

    // --- Persistence ---

    @Override
    protected void method_5652(class_11372 output) {
        super.method_5652(output);
        output.method_71465("Variant", getVariant());
        // STATE and stateTicks aren't written, so a reloaded animal starts in ST_NORMAL, the
        // defined default.
        output.method_71465("HuntCooldown", huntCooldown);
    }

    @Override
    protected void method_5749(class_11368 input) {
        super.method_5749(input);
        setVariant(input.method_71424("Variant", 0));
        huntCooldown = input.method_71424("HuntCooldown", 0);
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 diff, class_3730 reason, @Nullable class_1315 data) {
        // 45 of 100 rolls set bit 0. Bit 1 is set half the time, only for species with coat
        // variants. A roll of 30 plus a true coin gives v = 3.
        int v = (field_5974.method_43048(100) < 45 ? 1 : 0) // female
                | (species().hasCoatVariants() && field_5974.method_43056() ? COAT_WINTER : 0);
        setVariant(v);
        if (data == null) data = new class_1296.class_4697(0.25f);
        // Spawned animals start with a cooldown of 200 to 2599 ticks.
        huntCooldown = 200 + field_5974.method_43048(2400);
        return super.method_5943(level, diff, reason, data);
    }

    // --- Ticking ---

    @Override
    public void method_5773() {
        super.method_5773();
        // Where method_8608() is true, only smoothSpeed is updated and the rest of the method is
        // skipped. smoothSpeed is never updated where it is false.
        if (method_73183().method_8608()) {
            // Smooth the horizontal speed over real movement so the idle/walk/run/swim choice follows what the
            // entity actually does, not just its navigation.
            double d = Math.sqrt((method_23317() - field_6014) * (method_23317() - field_6014) + (method_23321() - field_5969) * (method_23321() - field_5969));
            // Exponential smoothing with factor 0.25. Moving steadily at 0.2, the value goes 0.05,
            // 0.0875, 0.116... and is within 10% after 8 updates (0.75^8 ≈ 0.10).
            smoothSpeed += (d - smoothSpeed) * 0.25;
            return;
        }
        if (huntCooldown > 0) huntCooldown--;
        // Read once here. The two checks just below use this value even after a reset, while later
        // checks call getState() again.
        int state = getState();
        // Timed states — eating, sitting, sleeping, fishing — count down and snap back to normal:
        if ((state == ST_EAT || state == ST_SIT || state == ST_SLEEP || state == ST_FISH) && stateTicks > 0 && --stateTicks == 0)
            setState(ST_NORMAL);
        // Uses the value read before the count-down, so it can run after the count-down already
        // reset the state. It ends in ST_NORMAL either way.
        if (state == ST_FISH && (field_6235 > 0 || method_5968() != null)) setState(ST_NORMAL); // startled off the bank
        // Kangaroos hop as they move about, faster when fighting.
        if (species() == Species.KANGAROO && this.method_24828() && !method_5799() && !method_5942().method_6357() && getState() == ST_NORMAL
                && this.field_6012 % (method_5968() == null && method_6065() == null ? 14 : 9) == 0)
            method_5993().method_6233();
        if (isResting() && (field_6235 > 0 || method_5968() != null || method_5799() || method_6479()))
            setState(ST_NORMAL);
        // Raccoons let go of held items when not eating:
        if (species() == Species.RACCOON && getState() != ST_EAT && !method_6047().method_7960() && field_6012 % 20 == 0)
            method_5673(class_1304.field_6173, class_1799.field_8037);
        // Eating, fishing and resting animals stop pathing.
        if (getState() == ST_EAT || getState() == ST_FISH || isResting())
            this.method_5942().method_6340();
        // They also lose horizontal momentum, so they don't slide out of the pose.
        if (getState() == ST_EAT || getState() == ST_FISH || isResting())
            this.method_18799(this.method_18798().method_18805(0.5, 1.0, 0.5));
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 src, float amount) {
        boolean result = super.method_64397(level, src, amount);
        if (result) {
            // Only when super.method_64397 returned true.
            if (isResting() || getState() == ST_EAT) setState(ST_NORMAL); // startled out of rest or a meal...
            // ...and herd members raise the alarm: fighters turn on the attacker, the rest remember who hurt the herd.
            if (src.method_5529() instanceof class_1309 attacker && species().has(Species.F.HERD)) {
                // The box is widened by 12 in every direction. Only the same species are picked,
                // so their flags equal this animal's.
                for (WildAnimal w : method_73183().method_8390(WildAnimal.class, method_5829().method_1014(12),
                        x -> x != this && x.species() == species())) {
                    if (w.isResting()) w.setState(ST_NORMAL);
                    // The flags checked here are this animal's, which match w's because of the
                    // species filter.
                    if (species().has(Species.F.PREDATOR) || species().has(Species.F.DEFENSIVE)) {
                        // Only herdmates without a target and with method_6109() false are set on
                        // the attacker, so an existing target is kept.
                        if (!w.method_6109() && w.method_5968() == null) w.method_5980(attacker);
                    } else {
                        w.method_6015(attacker);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        boolean result = super.method_6121(level, target);
        if (result) {
            if (species() == Species.SNAKE && target instanceof class_1309 le)
                le.method_37222(new class_1293(class_1294.field_5899, 80, 0), this);
            triggerAnim("action", "attack");
            class_3414 attack = WildsSounds.attack(species());
            if (attack != null) method_5783(attack, 1.0f, 0.9f + field_5974.method_43057() * 0.2f);
        }
        return result;
    }

    @Override
    public boolean method_5874(class_3218 level, class_1309 victim, class_1282 src) {
        boolean result = super.method_5874(level, victim, src);
        // Runs whatever result was returned, as long as the species has PREDATOR.
        if (species().has(Species.F.PREDATOR)) {
            // 6000 plus 0 to 5999, so 6000 to 11999 ticks.
            huntCooldown = 6000 + field_5974.method_43048(6000); // 5-10 minutes
            method_6025(8.0f);
            // Clear the target so we don't keep stalking the kill.
            method_5980(null);
            setState(ST_EAT, 120); // eat after the kill
        }
        return result;
    }

    // --- Interaction ---

    @Override
    public boolean method_18395(class_1309 target) {
        if (method_6109()) return false;
        return super.method_18395(target);
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return species().isFood(stack);
    }

    @Override
    @Nullable
    public class_1296 method_5613(class_3218 level, class_1296 other) {
        // Wounded deer breed plain deer.
        class_1299<?> babyType = TheWilds.typeOf(species() == Species.WOUNDED_DEER ? Species.DEER : species());
        // If method_5883 gives null or a non-WildAnimal, no baby is returned.
        class_1297 child = babyType.method_5883(level, class_3730.field_16466);
        if (child instanceof WildAnimal baby) {
            // Bit 1 comes from one parent picked by coin flip, or from this animal when the other
            // isn't a WildAnimal. If this is 3 and the other is 0 and the flip picks the other, v
            // is 0.
            int v = (other instanceof WildAnimal wa && field_5974.method_43056() ? wa.getVariant() : getVariant()) & COAT_WINTER;
            // Bit 0 is rolled fresh (0 or 1), so the baby's female bit doesn't depend on either
            // parent.
            baby.setVariant(field_5974.method_43048(2) | v);
            return baby;
        }
        return null;
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Only where method_8608() is false. super.method_5992 still runs on both sides after this
        // block.
        if (method_6481(stack) && !method_73183().method_8608()) {
            // Fed by hand: wake up, heal a little, eat, and predators hold off hunting for a while.
            if (isResting()) setState(ST_NORMAL);
            // Heals 3 only while method_6032() is below method_6063().
            if (method_6032() < method_6063()) method_6025(3.0f);
            // Set even when the animal wasn't resting, so hand-feeding always starts a 40-tick
            // meal.
            setState(ST_EAT, 40);
            // Math.max keeps a longer cooldown. 9000 stays 9000, while 100 becomes 4800.
            if (species().has(Species.F.PREDATOR)) huntCooldown = Math.max(huntCooldown, 4800);
        }
        return super.method_5992(player, hand);
    }

    @Override
    protected boolean method_27071(class_3218 level) {
        return !method_6109() && super.method_27071(level);
    }

    // --- Spawning & world ---

    @Override
    public float method_6144(class_2338 pos, class_4538 level) {
        // Aquatic species return 6.0 where the fluid is not empty and 2.0 where it is. Land
        // species get 10 over the listed blocks.
        if (species().has(Species.F.AMPHIBIOUS))
            return level.method_8316(pos).method_15769() ? 2.0f : 6.0f;
        class_2680 below = level.method_8320(pos.method_10074());
        if (below.method_26164(class_3481.field_29822) || below.method_26164(class_3481.field_15466) || below.method_27852(class_2246.field_10491)) return 10.0f;
        return level.method_42309(pos);
    }

    @Override
    public void method_6091(class_243 input) {
        // Aquatic animals swim with their own water drag.
        if (species().has(Species.F.AMPHIBIOUS) && method_66249() && method_5799()) {
            method_5724(method_6029(), input);
            method_5784(class_1313.field_6308, method_18798());
            // Velocity is scaled by 0.88 each call, so after 10 calls about 28% is left.
            method_18799(method_18798().method_1021(0.88));
        } else {
            super.method_6091(input);
        }
    }

    @Override
    public boolean method_5675() {
        return !species().has(Species.F.AMPHIBIOUS);
    }

    @Override
    public int method_5970() {
        return 320;
    }

    @Override
    public int method_5986() {
        // Species taller than 3.0 get 40, the rest 60.
        return species().height > 3.0f ? 40 : 60;
    }

    // --- Sounds ---

    @Override
    @Nullable
    protected class_3414 method_5994() {
        if (isResting() && getState() == ST_SLEEP) return null; // sleeping animals stay quiet
        return WildsSounds.ambient(species());
    }

    @Override
    @Nullable
    protected class_3414 method_6011(class_1282 src) {
        return WildsSounds.hurt(species());
    }

    @Override
    @Nullable
    protected class_3414 method_6002() {
        return WildsSounds.death(species());
    }

    @Override
    protected float method_6107() {
        // Heights of exactly 2.5 or 0.6 fall through to 1.0.
        return species().height > 2.5f ? 1.3f : species().height < 0.6f ? 0.6f : 1.0f;
    }

    @Override
    public float method_6017() {
        float base = method_6109() ? 1.35f : 1.0f;
        // The difference of two draws is centred on zero, so the average stays at base.
        return base + (field_5974.method_43057() - field_5974.method_43057()) * 0.08f; // slight random variation
    }

    // --- Animation ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller names are looked up by string: triggerAnim("action", "attack") in the
        // attack code needs this controller to keep the name "action" and the trigger "attack", so
        // renaming one means renaming the other.
        controllers.add(new AnimationController<>("main", 6,
                state -> state.setAndContinue(pickAnimation(state.controller()))));
        // This controller returns STOP on its own and so plays only the animations fired through
        // triggerAnim.
        controllers.add(new AnimationController<>("action", 3, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().thenPlay("attack"))
                .triggerableAnim("thanks", RawAnimation.begin().thenPlay("thanks"))
                .triggerableAnim("stand_up", RawAnimation.begin().thenPlay("stand_up"))
                .triggerableAnim("spit", RawAnimation.begin().thenPlay("spit"))
                .triggerableAnim("beat", RawAnimation.begin().thenPlay("beat"))
                .triggerableAnim("roar", RawAnimation.begin().thenPlay("roar")));
    }

    protected RawAnimation pickAnimation(AnimationController<WildAnimal> c) {
        int state = getState();
        c.setAnimationSpeed(1.0);
        if (state == ST_SLEEP) return SLEEP;
        if (state == ST_SIT) return SIT;
        if (state == ST_EAT) return EAT;
        if (state == ST_FISH) return FISH;
        // Actual movement splits walk from run, scaled off the species' stride — babies have a shorter one.
        double speed = smoothSpeed;
        // With speed 0.25, stride = 1.6 × 0.0625 = 0.1. When method_6109() is true and babyScale
        // is 0.5, it is 0.1 × 0.707 ≈ 0.071.
        double stride = 1.6 * species().speed * species().speed * (method_6109() ? Math.sqrt(species().babyScale) : 1.0);

        // Amphibious and swimming species swim whenever they're afloat (a crocodile even on the bottom).
        boolean swims = (species().has(Species.F.AMPHIBIOUS) || species().has(Species.F.SWIMMER))
                && (!method_24828() || species() == Species.CROCODILE);
        if (method_5799() && swims) {
            // With stride 0.1 and speed 0.06: 0.06 / 0.12 + 0.4 = 0.9, inside the 0.6 to 2.0
            // clamp.
            c.setAnimationSpeed(class_3532.method_15350(speed / (stride * 1.2) + 0.4, 0.6, 2.0));
            return swimAnimation();
        }
        // On land: start running above 1.9× stride, drop back to walking below 1.45× stride.
        if (speed > 0.012) {
            // Hysteresis: once running, it stays running down to 1.45× stride, and only starts at
            // 1.9×. With stride 0.1, running starts above 0.19 and stops below 0.145, so speeds in
            // between don't flicker.
            if (running ? speed > stride * 1.45 : speed > stride * 1.9) running = true;
            else running = false;
            if (running) {
                // With stride 0.1 and speed 0.2, 0.2 / 0.3 ≈ 0.67, which is raised to 0.75.
                c.setAnimationSpeed(class_3532.method_15350(speed / (stride * 3.0), 0.75, 2.0));
                return RUN;
            }
            c.setAnimationSpeed(class_3532.method_15350(speed / stride, 0.55, 2.2));
            return WALK;
        }
        // Reset so the next movement starts as a walk, not straight into a run.
        running = false;
        // Re-roll the idle variant now and then: mostly the base idle, sometimes idle2, rarely idle3.
        if (field_6012 >= idleUntil) {
            // Rolls 0-5 give idle (6 in 10), 6-7 give idle2 (2 in 10), and 8-9 give idle3 (2 in
            // 10).
            int roll = this.field_5974.method_43048(10);
            idleVariant = roll < 6 ? 0 : roll < 8 ? 1 : 2;
            // Base idle lasts 160 to 399 ticks, idle2 lasts 80 and idle3 lasts 60.
            idleUntil = field_6012 + (idleVariant == 0 ? 160 + this.field_5974.method_43048(240)  // base idle 8-20s
                    : idleVariant == 1 ? 80 : 60);                                              // variants are quick bits
        }
        return idleVariant == 1 ? IDLE2 : idleVariant == 2 ? IDLE3 : IDLE;
    }

    protected RawAnimation swimAnimation() {
        return SWIM;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // --- Helpers used by the goals ---

    /** Called when a grazer has grazed; does nothing by default. */
    public void onGrazed() {
    }

    /** Bit 0 of the variant: female. */
    public boolean isFemale() {
        return (getVariant() & 1) == 1;
    }

    public boolean isWinterCoat() {
        // Bit 1 is ignored for species without coat variants, even though breeding copies it.
        return species().hasCoatVariants() && (getVariant() & COAT_WINTER) != 0;
    }

    /** Texture suffix for the winter coat, or empty. */
    public String coatSuffix() {
        return isWinterCoat() ? species().coatSuffix() : "";
    }

    // --- Spawn rules ---

    /** Land wildlife: natural ground or a solid block below, enough light, and no fluid at the spot. */
    public static boolean checkWildSpawn(class_1299<? extends WildAnimal> type, class_1936 level, class_3730 reason, class_2338 pos, class_5819 random) {
        class_2680 below = level.method_8320(pos.method_10074());
        boolean ground = below.method_26164(class_3481.field_29822) || below.method_26164(class_3481.field_15466) || below.method_26164(class_3481.field_29823)
                || below.method_27852(class_2246.field_10255) || below.method_26164(class_3481.field_36265) || below.method_26164(class_3481.field_25806)
                || below.method_27852(class_2246.field_37576) || below.method_27852(class_2246.field_10295)
                || below.method_27852(class_2246.field_10225) || below.method_27852(class_2246.field_28681)
                || below.method_26216();
        Species s = TheWilds.speciesOf(type);
        boolean toleratesDark = s == Species.GORILLA || s == Species.RACCOON || s == Species.BROWN_BEAR;
        int minLight = toleratesDark ? 3 : 8;
        // The light test is strict: a minimum of 3 needs 4 or more, and 8 needs 9 or more.
        return ground && level.method_22335(pos, 0) > minLight
                && level.method_8316(pos).method_15769();
    }

    /** Hippos: suitable ground below, and either a lit dry spot or shallow water (no fluid six blocks up), with nothing solid at the spot. */
    public static boolean checkHippoSpawn(class_1299<? extends WildAnimal> type, class_1936 level, class_3730 reason, class_2338 pos, class_5819 random) {
        class_2680 below = level.method_8320(pos.method_10074());
        boolean ground = below.method_26164(class_3481.field_29822) || below.method_26164(class_3481.field_15466) || below.method_27852(class_2246.field_37576)
                || below.method_27852(class_2246.field_10460) || below.method_27852(class_2246.field_10255) || below.method_26216();
        class_3610 fluid = level.method_8316(pos);
        boolean water = fluid.method_15767(class_3486.field_15517);
        // A dry spot needs light above 8. In fluid, it must be water and the block six up must
        // have no fluid.
        boolean ok = fluid.method_15769() ? level.method_22335(pos, 0) > 8
                : (water && level.method_8316(pos.method_10086(6)).method_15769());
        // method_1110 must be true for the spot itself.
        return ground && ok && level.method_8320(pos).method_26220(level, pos).method_1110();
    }

    /** A point away from {@code from}, for fleeing. */
    protected class_243 awayFrom(class_243 from, double dist) {
        class_243 offset = method_73189().method_1020(from);
        // When from is at or almost at this position, a random horizontal direction is used so
        // there is a direction to normalize.
        if (offset.method_1027() < 0.0001) offset = new class_243(field_5974.method_43058() - 0.5, 0, field_5974.method_43058() - 0.5);
        // y is dropped, so the flee point stays at this animal's height, dist away horizontally.
        offset = new class_243(offset.field_1352, 0, offset.field_1350).method_1029();
        return method_73189().method_1019(offset.method_1021(dist));
    }

    /** Living same-species animals within {@code r}. */
    public List<WildAnimal> herdmates(double r) {
        // Unlike the alarm search, this also filters on method_5805().
        return method_73183().method_8390(WildAnimal.class, method_5829().method_1014(r),
                x -> x != this && x.species() == species() && x.method_5805());
    }
}
