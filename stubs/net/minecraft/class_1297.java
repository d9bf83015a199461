// Stand-in for the game's Entity: position, motion, rotation, tracked data, riding, sounds and saving.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A plain entity: it moves without block collision, moves a tracked client copy into place on its
 * next tick, and saves only its position.
 */
public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    public final class_5819 field_5974;
    protected final class_2945 field_6011;
    public int field_6012;
    public double field_6014, field_5969, field_6017;
    private double x, y, z;
    private class_243 velocity = class_243.ZERO;
    /** On a client copy: the position its server entity was last sent at. */
    private class_243 tracked;
    private float yaw, pitch;
    protected boolean onGround;
    private final UUID uuid;
    private boolean removed;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    /** The host's input state for this entity. */
    public boolean sneaking, sprinting, silent;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        field_5974 = new class_5819(world == null ? 0 : world.field_9229.method_43055());
        // Both halves come straight from the random, without the version bits the game's Entity
        // sets on its random UUID.
        uuid = new UUID(field_5974.method_43055(), field_5974.method_43055());
        class_2945.class_9222 b = new class_2945.class_9222();
        method_5693(b);
        field_6011 = b.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_73183() { return world; }
    public class_5819 method_59922() { return field_5974; }
    public UUID method_5667() { return uuid; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + type.height * 0.85; }
    public double method_23323(double f) { return y + type.height * f; }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49638(method_73189()); }
    public boolean method_24828() { return onGround; }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x; field_5969 = z;
        this.yaw = yaw; this.pitch = pitch;
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    /**
     * Gives the current pitch whatever the delta, where the game interpolates from the last tick's
     * pitch.
     */
    public float method_61414(float delta) { return pitch; }
    public class_243 method_5720() { return class_243.method_1030(pitch, yaw); }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5724(float speed, class_243 input) { velocity = velocity.method_1019(input.method_1021(speed)); }

    /** Moves, stepping up at most one block and landing on the ground below. */
    public void method_5784(class_1313 type, class_243 m) {
        // There is no block collision: ground over one block up cancels the horizontal move, and
        // ground at or above the new height snaps the entity onto it.
        double nx = x + m.field_1352, nz = z + m.field_1350, ny = y + m.field_1351;
        double ground = world.groundAt(nx, y + 1.0, nz);
        if (ground > y + 1.0) { nx = x; nz = z; ground = world.groundAt(x, y + 1.0, z); }
        boolean landed = ny <= ground;
        if (landed) { ny = ground; velocity = new class_243(velocity.field_1352, 0, velocity.field_1350); }
        method_5623(ny - y, landed, world.method_8320(class_2338.method_49638(new class_243(nx, ny - 0.5, nz))), method_24515());
        onGround = landed;
        method_5814(nx, ny, nz);
    }

    /** Adds up the fall and hands it to the fall damage on landing. */
    protected void method_5623(double dy, boolean onGround, class_2680 state, class_2338 pos) {
        if (onGround) {
            if (field_6017 > 0) method_5747(field_6017, 1.0f, class_1282.of(class_8111.field_42345, null));
            field_6017 = 0;
        } else if (dy < 0) {
            field_6017 -= dy;
        }
    }

    public boolean method_5747(double distance, float multiplier, class_1282 source) { return false; }

    public boolean method_5799() { return !world.method_8316(method_24515()).method_15769(); }
    public boolean method_5675() { return true; }
    public boolean method_5805() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void method_31472() { removed = true; method_5848(); }

    public double method_5858(class_1297 o) { return method_73189().method_1025(o.method_73189()); }
    public float method_5739(class_1297 o) { return (float) Math.sqrt(method_5858(o)); }

    public boolean method_18276() { return sneaking; }
    public boolean method_5715() { return sneaking; }
    public boolean method_5624() { return sprinting; }
    public boolean method_7325() { return false; }
    public boolean method_5701() { return silent; }
    public class_3419 method_5634() { return class_3419.field_15254; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!silent) world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    public void method_32875(class_5712 event, class_1297 source) { world.gameEvents.add(event); }

    public class_1542 method_5699(class_3218 world, class_1799 stack, float yOffset) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        world.method_8649(item);
        return item;
    }

    // --- Riding ---
    public boolean method_5873(class_1297 vehicle, boolean force, boolean emitEvent) {
        // force and emitEvent are ignored, and none of the game's riding checks run.
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; }
    }

    public class_1297 method_5854() { return vehicle; }
    public boolean method_5765() { return vehicle != null; }
    public List<class_1297> method_5685() { return passengers; }

    /** Ticks a rider: no motion of its own, then a seat on top of its vehicle. */
    public void method_5842() {
        velocity = class_243.ZERO;
        method_5773();
        if (vehicle != null) method_5814(vehicle.x, vehicle.y + vehicle.type.height, vehicle.z);
    }

    public void method_5773() {
        field_6014 = x;
        field_5969 = z;
        field_6012++;
        if (tracked != null) method_5814(tracked.field_1352, tracked.field_1351, tracked.field_1350);
        tracked = null;
    }

    /** A client copy takes what the game's entity tracking sends of its server entity: the position (reached at the
     *  copy's next tick, so the move shows), angles, ground contact, tracked data, and the copy of its vehicle. */
    void track(class_1297 e, class_1297 vehicleCopy) {
        tracked = e.method_73189();
        yaw = e.yaw; pitch = e.pitch; onGround = e.onGround;
        field_6011.copyFrom(e.field_6011);
        if (vehicle == vehicleCopy) return;
        method_5848();
        if (vehicleCopy != null) method_5873(vehicleCopy, true, false);
    }

    // --- Saving ---
    protected void method_5652(class_11372 out) {
    }

    protected void method_5749(class_11368 in) {
    }

    /** Saves the entity: position, then its own data. */
    public void method_5647(class_11372 out) {
        // Position is written under X, Y and Z keys, where the game writes a Pos list along with
        // motion, rotation, UUID and more.
        out.putDouble("X", x); out.putDouble("Y", y); out.putDouble("Z", z);
        method_5652(out);
    }

    public void method_5651(class_11368 in) {
        method_5814(in.getDouble("X", 0), in.getDouble("Y", 0), in.getDouble("Z", 0));
        method_5749(in);
    }

    @Override public String toString() { return class_1299.method_5890(type) + String.format("[%.1f, %.1f, %.1f]", x, y, z); }
}
