// Stand-in for the game's GoalSelector: goals by priority, started when their controls are free, ticked, stopped.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> occupied = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public List<class_1352> all() { return goals.stream().map(e -> e.goal).toList(); }

    private void stop(Entry e) {
        e.running = false;
        occupied.values().removeIf(v -> v == e);
        e.goal.method_6270();
    }

    private boolean canTake(Entry e) {
        for (class_1352.class_4134 c : e.goal.getControls()) {
            Entry o = occupied.get(c);
            // A holder of the control yields to any goal with a lower priority number, without the
            // game's check that the holder can stop.
            if (o != null && o.priority <= e.priority) return false;
        }
        return true;
    }

    public void tick() {
        for (Entry e : goals) if (e.running && !e.goal.method_6266()) stop(e);
        for (Entry e : goals) {
            if (e.running || !canTake(e) || !e.goal.method_6264()) continue;
            for (class_1352.class_4134 c : e.goal.getControls()) {
                Entry o = occupied.get(c);
                if (o != null && o.running) stop(o);
            }
            for (class_1352.class_4134 c : e.goal.getControls()) occupied.put(c, e);
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : goals) if (e.running) e.goal.method_6268();
    }
}
