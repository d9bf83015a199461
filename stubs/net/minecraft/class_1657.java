// Stand-in for the game's PlayerEntity: abilities, inventory, hands, item drops, and interaction with mobs.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();
    /** The host's state for this player. */
    public boolean spectator, swimming;

    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }

    public class_1656 method_31549() { return abilities; }
    public class_1661 method_31548() { return inventory; }
    public boolean method_68878() { return abilities.field_7477; }
    @Override public boolean method_7325() { return spectator; }
    @Override public boolean method_5799() { return swimming || super.method_5799(); }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return method_5699((class_3218) method_73183(), stack, 1.3f);
    }

    /** The player uses a hand on an entity, as the game hands it to the mob. */
    public class_1269 interact(class_1297 entity, class_1268 hand) {
        return entity instanceof class_1308 mob ? mob.method_5992(this, hand) : class_1269.field_5811;
    }
}
