// Stand-in for the game's FleeEntityGoal: runs from the nearest entity that passes the predicate, faster when close.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 field_6391;
    private final Class<T> fleeFrom;
    private final float distance;
    private final double slowSpeed, fastSpeed;
    private final Predicate<class_1309> predicate;
    protected T targetEntity;

    public class_1338(class_1314 mob, Class<T> fleeFrom, float distance, double slowSpeed, double fastSpeed, Predicate<class_1309> predicate) {
        this.field_6391 = mob;
        this.fleeFrom = fleeFrom;
        this.distance = distance;
        this.slowSpeed = slowSpeed;
        this.fastSpeed = fastSpeed;
        this.predicate = predicate;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // The box grows by the distance on every axis, where the game grows it 3 blocks up and
        // down and also needs the target in sight.
        targetEntity = field_6391.method_73183().method_8390(fleeFrom, field_6391.method_5829().method_1014(distance),
                        e -> e != field_6391 && e.method_5805() && !e.method_7325() && predicate.test(e))
                .stream().min(Comparator.comparingDouble(field_6391::method_5858)).orElse(null);
        if (targetEntity == null) return false;
        class_243 v = class_5532.method_31511(field_6391, 16, 7, targetEntity.method_73189());
        if (v == null || targetEntity.method_73189().method_1025(v) < targetEntity.method_5858(field_6391)) return false;
        field_6391.method_5942().method_6337(v.field_1352, v.field_1351, v.field_1350, slowSpeed);
        return true;
    }

    @Override
    public boolean method_6266() { return !field_6391.method_5942().method_6357(); }

    @Override
    public void method_6270() { targetEntity = null; }

    @Override
    public void method_6268() {
        field_6391.method_5942().setSpeed(field_6391.method_5858(targetEntity) < 49.0 ? fastSpeed : slowSpeed);
    }
}
