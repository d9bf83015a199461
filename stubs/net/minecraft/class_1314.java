// Stand-in for the game's PathAwareEntity; also the body of the game's own animals here.
package net.minecraft;

public class class_1314 extends class_1308 {
    public class_1314(class_1299<? extends class_1314> type, class_1937 world) { super(type, world); }

    public float method_6144(class_2338 pos, class_4538 world) { return 0.0f; }

    @Override
    public boolean method_5979(class_1936 world, class_3730 reason) { return method_6144(method_24515(), world) >= 0.0f; }
}
