// Stand-in for the game's ActiveTargetGoal: targets the nearest entity of a class that passes the predicate.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1405 {
    private final Class<T> targetClass;
    private final int reciprocalChance;
    private final EntityPredicate predicate;
    private class_1309 target;

    /**
     * checkVisibility and checkCanNavigate are ignored here; in the game they require the target
     * to be seen and reachable.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, EntityPredicate predicate) {
        super(mob);
        this.targetClass = targetClass;
        this.reciprocalChance = reciprocalChance;
        this.predicate = predicate;
    }

    @Override
    public boolean method_6264() {
        if (reciprocalChance > 0 && mob.method_59922().method_43048(reciprocalChance) != 0) return false;
        double r = mob.method_45325(class_5134.field_23717);
        class_3218 world = (class_3218) mob.method_73183();
        target = world.method_8390(targetClass, mob.method_5829().method_1014(r), e -> e != mob && e.method_5805()
                        && mob.method_18395(e) && predicate.test(e, world))
                .stream().min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return target != null;
    }

    @Override
    public void method_6269() { mob.method_5980(target); }

    /** Stand-in for the game's TargetPredicate.EntityPredicate. */
    public interface EntityPredicate {
        boolean test(class_1309 target, class_3218 world);
    }
}
