/*
 * Stand-in for the TextDrawable library's ColorGenerator (com.amulyakhare:com.amulyakhare.textdrawable),
 * which no registry here serves. Only the members the app calls: a fixed palette and a colour
 * picked from it by a key's hash, so the same key always gets the same colour.
 */
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;

public class ColorGenerator {

    /** Material Design swatches (500, or a darker shade where white letters need it). */
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xFFF44336, // red
            0xFFE91E63, // pink
            0xFF9C27B0, // purple
            0xFF673AB7, // deep purple
            0xFF3F51B5, // indigo
            0xFF2196F3, // blue
            0xFF039BE5, // light blue 600
            0xFF00ACC1, // cyan 600
            0xFF009688, // teal
            0xFF43A047, // green 600
            0xFF7CB342, // light green 600
            0xFFF57C00, // orange 700
            0xFFFF5722, // deep orange
            0xFF795548, // brown
            0xFF607D8B  // blue grey
    ));

    private final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors.get(Math.floorMod(key.hashCode(), colors.size()));
    }
}
