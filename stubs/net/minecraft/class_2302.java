// Stand-in for the game's CropBlock: a plant with an age, ripe at its top age.
package net.minecraft;

public class class_2302 extends class_2248 {
    public class_2302(String id) { super(id, false, null, null); }

    public boolean method_9825(class_2680 state) { return state.age >= 7; }
    public class_2680 method_9828(int age) { return new class_2680(this, age); }
}
