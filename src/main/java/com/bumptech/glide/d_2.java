package com.bumptech.glide;

/**
 * Holds the app's debug-log switch; errors are logged only while it is on.
 */
public class d_2 {
    /**
     * Static and mutable, so one flag serves the whole process.
     */
    public static boolean g;
}
