// Stand-in for the game's Pool: weighted entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6012<E> {
    private final List<class_6010<E>> entries = new ArrayList<>();

    public List<class_6010<E>> method_34994() { return entries; }
}
