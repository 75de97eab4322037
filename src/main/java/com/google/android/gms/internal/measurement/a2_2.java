package com.google.android.gms.internal.measurement;

/**
 * Static helpers that the compiler moved out of their callers: string joining, and the config key
 * and label of a film effect, where an effect is its unboxed value 1 to 7.
 */
public final class a2_2 {
    /**
     * Indexed by effect minus 1: effect 1 is "border", 7 is "edge_fade". KEYS and LABELS must keep
     * the same order.
     */
    private static final String[] KEYS = {"border", "vignette", "grain", "light_leak", "vibration", "screen", "edge_fade"};
    private static final String[] LABELS = {"Border", "Vignette", "Grain", "Light leak", "Vibration", "Screen", "Edge fade"};

    private a2_2() {
    }

    /**
     * Java string concatenation: ("x", 5) gives "x5".
     */
    public static String n(String text, int value) {
        return text + value;
    }

    /** The config key that stores whether the effect is on. */
    public static String i(int effect) {
        // Only 1 to 7 are valid. 0 or 8 throws ArrayIndexOutOfBoundsException.
        return KEYS[effect - 1];
    }

    /** The effect's name as the effect list shows it. */
    public static String g(int effect) {
        return LABELS[effect - 1];
    }
}
