// Stand-in for Minecraft's ArrayListDeque.
package net.minecraft.util;

import java.util.ArrayDeque;

/**
 * Minecraft's is also a List; this one has no get(int).
 */
public class ArrayListDeque<T> extends ArrayDeque<T> {

    public ArrayListDeque(int capacity) {
        super(capacity);
    }
}
