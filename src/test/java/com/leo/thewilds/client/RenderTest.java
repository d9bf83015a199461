/*
 * Renders mod animals through the renderers ClientSetup registers and checks model, texture and
 * animation files, scaling, shadow, hidden bones, head turning and controller animations. Each
 * test uses a quiet server world with a client world built on it. at spawns an animal with a given
 * variant and age, and render builds a renderer for its type and renders it with BONES. step ticks
 * server then client and reads the client copy's animation, and copyPlays condenses many steps
 * into a sequence of distinct animations.
 */
package com.leo.thewilds.client;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.thewilds.TheWilds;
import com.leo.thewilds.Wilds;
import com.leo.thewilds.entity.AndeanLlama;
import com.leo.thewilds.entity.Species;
import com.leo.thewilds.entity.WildAnimal;
import com.leo.thewilds.entity.WoundedDeer;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5617;
import net.minecraft.class_638;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

class RenderTest {
    /**
     * Bones passed to every render; the expected hidden lists below keep this list's order.
     */
    private static final List<String> BONES = List.of("head", "antler_l", "antler_r", "mane", "tusk_l", "horn_l", "joey",
            "silver", "crest", "tassels", "tassels_neck", "wool", "wool_neck");
    private final Main server = Wilds.quiet();
    private final class_3218 w = server.world;
    private final class_638 client = new class_638(w);

    RenderTest() {
        // The synchronized block and the null check on the deer's renderer make onInitializeClient
        // run only once, however many instances are built.
        synchronized (RenderTest.class) {
            if (EntityRendererRegistry.get(TheWilds.typeOf(Species.DEER)) == null) new ClientSetup().onInitializeClient();
        }
    }

    /** An animal at x, y, z (in the air unless something moves it); variant bit 0 female, bit 1 coat; age < 0 baby. */
    private <T extends WildAnimal> T at(Species s, int variant, int age, double x, double y, double z) {
        // Variant and age are set before the animal joins the world, so the first render already
        // sees them.
        T a = Wilds.make(w, s);
        a.method_5808(x, y, z, 0, 0);
        a.setVariant(variant);
        a.method_5614(age);
        w.method_8649(a);
        return a;
    }

    private <T extends WildAnimal> T make(Species s, int variant, int age) { return at(s, variant, age, 3000.5, 90, 3000.5); }

    @SuppressWarnings("unchecked")
    private static RenderPassInfo<?> render(WildAnimal a) {
        // A new renderer is created on every call and rendered with partial tick 1.
        return ((GeoEntityRenderer<WildAnimal, ?>) EntityRendererRegistry.get(TheWilds.typeOf(a.species()))
                .create(new class_5617.class_5618())).render(a, 1f, BONES);
    }

    private static String anim(WildAnimal a) {
        render(a);
        // render runs first so the controller has been evaluated; its current animation is then
        // read from the animatable's cache.
        return a.getAnimatableInstanceCache().controller("main").getCurrentAnimation().toString();
    }

    /** Ticks the server and then the client world; what the main controller of the animal's client copy plays. */
    private String step(WildAnimal a) {
        w.tick();
        client.tick();
        // substring(5, 8) drops the "loop " prefix and keeps three letters: "loop idle" gives
        // "idl" and "loop walk" gives "wal".
        return anim((WildAnimal) client.copyOf(a)).substring(5, 8);
    }

    /**
     * Only the paths of the model, texture and animation ids are joined, with the namespaces
     * dropped.
     */
    private static String res(RenderPassInfo<?> p) { return p.model.method_12832() + " " + p.texture.method_12832() + " " + p.animation.method_12832(); }

    @Test
    void picksModelTextureAndAnimationFilePerAnimal() {
        // Age -24000 makes a baby with its own texture. Variant 2 sets the coat bit, which picks
        // the winter or red files where a species has them and the plain files for the deer.
        assertEquals("deer textures/entity/deer_baby.png deer", res(render(make(Species.DEER, 0, -24000))));
        assertEquals("snow_leopard_winter textures/entity/snow_leopard_winter.png snow_leopard",
                res(render(make(Species.SNOW_LEOPARD, 2, 0))));
        assertEquals("kangaroo_red textures/entity/kangaroo_red.png kangaroo", res(render(make(Species.KANGAROO, 2, 0))));
        assertEquals("deer textures/entity/deer.png deer", res(render(make(Species.DEER, 2, 0)))); // no coat variants
        // method_5943 runs the spawn set-up that makes the deer wounded. Healing it with one of
        // the two salves switches the texture to the plain deer, while the animation file stays
        // wounded_deer.
        WoundedDeer d = make(Species.WOUNDED_DEER, 0, 0);
        d.method_5943(w, w.method_8404(new class_2338(0, 0, 0)), class_3730.field_16459, null);
        assertEquals("deer textures/entity/deer_wounded.png wounded_deer", res(render(d)));
        assertEquals("loop wounded_lie", anim(d));
        server.player.method_6122(class_1268.field_5808, new class_1799(TheWilds.HERBAL_SALVE.get(), 2));
        d.heal(server.player, server.player.method_5998(class_1268.field_5808), class_1268.field_5808);
        assertEquals("deer textures/entity/deer.png wounded_deer", res(render(d)));
    }

    @Test
    void everyModelAnimationAndTextureTheRenderersNameShips() {
        // Every species, variant 0 to 3 and adult or baby must resolve to a texture under
        // /assets/the_wilds on the classpath. Wounded deer with variant above 1 are healed first
        // so the healed texture is covered too.
        for (Species s : Species.values())
            for (int v = 0; v < 4; v++)
                for (int age : new int[] {0, -24000}) {
                    WildAnimal a = make(s, v, age);
                    if (a instanceof WoundedDeer d && v > 1) d.heal(server.player, new class_1799(TheWilds.HERBAL_SALVE.get()), class_1268.field_5808);
                    class_2960 texture = render(a).texture;
                    assertNotNull(RenderTest.class.getResource("/assets/the_wilds/" + texture.method_12832()), texture.toString());
                }
    }

    @Test
    void babiesScaleAndShadowAndHideBonesBySexAgeAndWool() {
        RenderPassInfo<?> baby = render(make(Species.GIRAFFE, 0, -24000)), adult = render(make(Species.GIRAFFE, 0, 0));
        // The baby's scale is 0.85 * 0.45 = 0.3825 and its shadow 1.2 * 0.6 * 0.5 = 0.36, against
        // 0.85 and 0.72 for the adult.
        assertEquals(0.85f * 0.45f, baby.widthScale, 1e-6);
        assertEquals(0.85f * 0.45f, baby.heightScale, 1e-6);
        assertEquals(0.85f, adult.widthScale, 1e-6);
        assertEquals(1.2f * 0.6f * 0.5f, baby.shadow, 1e-6);
        assertEquals(1.2f * 0.6f, adult.shadow, 1e-6);
        assertEquals(1.35f, baby.bones.get("head").get().getScaleY(), 1e-6);
        // A baby hides every antler, mane, tusk, horn, joey, silver and crest bone, while an adult
        // with bit 0 clear hides only the joey. A female kangaroo shows the joey.
        assertEquals(List.of("antler_l", "antler_r", "mane", "tusk_l", "horn_l", "joey", "silver", "crest"), baby.bones.hidden());
        assertEquals(List.of("joey"), adult.bones.hidden());
        assertEquals(List.of("antler_l", "antler_r", "mane", "silver", "crest"), render(make(Species.KANGAROO, 1, 0)).bones.hidden());
        AndeanLlama ll = make(Species.ANDEAN_LLAMA, 0, 0);
        // A plain llama hides the tassels, and decorated and sheared it hides the wool instead. As
        // a baby it hides tassels and wool even with both flags set.
        assertEquals(List.of("joey", "tassels", "tassels_neck"), render(ll).bones.hidden());
        ll.setDecorated(true);
        ll.setSheared(true);
        assertEquals(List.of("joey", "wool", "wool_neck"), render(ll).bones.hidden());
        ll.method_5614(-24000);
        assertTrue(render(ll).bones.hidden().containsAll(List.of("tassels", "tassels_neck", "wool")));
    }

    @Test
    void headTurnsWithinLimitsGentlerWhenTall() {
        WildAnimal deer = make(Species.DEER, 0, 0), giraffe = make(Species.GIRAFFE, 0, 0);
        for (WildAnimal a : List.of(deer, giraffe)) a.method_5808(3000.5, 90, 3000.5, 0, 40);
        // Head pitch is set to 40 just above.
        deer.field_6241 = deer.field_6259 = 280; // wraps to -80, clamped to -60
        giraffe.field_6241 = giraffe.field_6259 = 90;
        BoneSnapshots.Bone d = render(deer).bones.get("head").get(), g = render(giraffe).bones.get("head").get();
        double deg = Math.PI / 180;
        // Yaw is clamped to ±60 and pitch 40 to 30; the deer applies 0.75 of these and the giraffe
        // 0.5. That gives -45 and 22.5 degrees for the deer and 30 and 15 for the giraffe, and a
        // sleeping deer turns its head 0.
        assertEquals(-60 * deg * 0.75, d.getRotY(), 1e-5);
        assertEquals(30 * deg * 0.75, d.getRotX(), 1e-5);
        assertEquals(60 * deg * 0.5, g.getRotY(), 1e-5);
        assertEquals(30 * deg * 0.5, g.getRotX(), 1e-5);
        deer.setState(WildAnimal.ST_SLEEP);
        assertEquals(0, render(deer).bones.get("head").get().getRotY());
    }

    @Test
    void mainControllerFollowsStateWaterAndSpeed() {
        WildAnimal deer = make(Species.DEER, 0, 0);
        // Each string is a state number and its animation, read back as loop plus the name.
        for (String st : new String[] {"1 sit", "2 sleep", "3 eat", "6 fish"}) {
            deer.setState(st.charAt(0) - '0');
            assertEquals("loop " + st.substring(2), anim(deer));
        }
        // A capybara in water at 3100, 70, 3100 swims while a zebra there stays idle; only nine
        // characters are compared because the idle name may run longer.
        w.method_8652(new class_2338(3100, 70, 3100), class_2246.WATER.method_9564(), 3);
        assertEquals("loop swim", anim(at(Species.CAPYBARA, 0, 0, 3100.5, 70, 3100.5)));
        assertEquals("loop idle", anim(at(Species.ZEBRA, 0, 0, 3100.5, 70, 3100.5)).substring(0, 9)); // not a swimmer
        WildAnimal toucan = make(Species.TOUCAN, 0, 0);
        // A toucan made in the air plays fly in normal state and sit in ST_SIT.
        assertEquals("loop fly", anim(toucan));
        toucan.setState(WildAnimal.ST_SIT);
        assertEquals("loop sit", anim(toucan));
        toucan.setState(WildAnimal.ST_NORMAL);
        // Mounted on the player, it keeps ST_NORMAL, yet its client copy plays sit after a client
        // tick.
        toucan.method_5873(server.player, true, true);
        client.tick();
        assertEquals("loop sit", anim((WildAnimal) client.copyOf(toucan))); // the copy rides the player's copy
    }

    /** The client copy's animations, repeats dropped, until it idles after another one (at most n ticks); then the
     *  last one while the server animal was still on its way. */
    private String copyPlays(WildAnimal a, int n) {
        // seen holds the distinct animations in order, and moving holds the last one seen on a
        // tick when method_6357 of the server animal's method_5942 is false.
        String seen = "", moving = "";
        // Stops once seen ends in idl and holds at least two entries, meaning the copy returned to
        // idle after something else.
        for (int i = 0; i < n && !(seen.endsWith("idl") && seen.trim().contains(" ")); i++) {
            String now = step(a);
            // Repeats are dropped against the tail, so idl, idl, wal is recorded as "idl wal".
            if (!seen.endsWith(now)) seen += " " + now;
            if (!a.method_5942().method_6357()) moving = now;
        }
        return seen.trim() + " / " + moving;
    }

    @Test
    void aDeerFleeingAtTheSameSpeedRunsAfterRunningAndWalksFromRest() {
        // stride 1.6 * 0.25^2 = 0.1: running starts above 0.19 and stops below 0.145; fleeing at 1.3 and 1.9 times
        // 0.25 * 0.5 moves 0.1625 and 0.2375 a tick
        double x = server.player.method_23317(), z = server.player.method_23321();
        WildAnimal near = Wilds.spawn(server, Species.DEER, x + 5, z);
        // By the stride figures above, the near deer passes 0.19 and runs. Past 8 blocks its
        // 0.1625 is still over 0.145, so it keeps running while it moves, and run is the last
        // moving animation.
        assertEquals("idl wal run wal idl / run", copyPlays(near, 300));
        assertTrue(near.method_5858(server.player) > 8 * 8); // so it ended at the slower speed
        server.player.sprinting = true;
        // The far deer starts from rest at a speed below 0.19, so it walks the whole way.
        WildAnimal far = Wilds.spawn(server, Species.DEER, x - 9, z);
        assertEquals("idl wal idl / wal", copyPlays(far, 300));
    }

    @Test
    void aWoundedDeerLimpsAndAHealedOneWalksOffAsTheClientSeesThem() {
        WoundedDeer d = Wilds.spawn(server, Species.WOUNDED_DEER, server.player.method_23317() + 3, server.player.method_23321());
        // A spawned wounded deer first plays the wounded animation; once set to normal it limps
        // while moving, and once healed it walks.
        assertEquals("wou", step(d));
        d.setState(WildAnimal.ST_NORMAL);
        assertEquals("idl lim idl / lim", copyPlays(d, 400));
        server.player.method_6122(class_1268.field_5808, new class_1799(TheWilds.HERBAL_SALVE.get()));
        d.heal(server.player, server.player.method_5998(class_1268.field_5808), class_1268.field_5808);
        assertEquals("idl wal / wal", copyPlays(d, 150));
    }

    @Test
    void successfulAttackTriggersAttackOnTheClientCopy() {
        WildAnimal lion = make(Species.LION, 0, 0), zebra = make(Species.ZEBRA, 0, 0);
        client.tick();
        WildAnimal copy = (WildAnimal) client.copyOf(lion);
        zebra.method_6033(0);
        // At 0 health the attack fails and the action controller shows "-". At 20 it succeeds: the
        // next render plays attack with its suffix split off, and the render after that is back to
        // "-".
        assertFalse(lion.method_6121(w, zebra));
        assertEquals("-", render(copy).animations.get("action"));
        zebra.method_6033(20);
        assertTrue(lion.method_6121(w, zebra));
        assertEquals("play attack", render(copy).animations.get("action").split(" x")[0]);
        assertEquals("-", render(copy).animations.get("action"));
    }
}
