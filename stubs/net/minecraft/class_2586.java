// Stand-in for the game's BlockEntity.
package net.minecraft;

public class class_2586 {
    public void method_5431() {
    }
}
