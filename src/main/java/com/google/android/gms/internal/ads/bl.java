package com.google.android.gms.internal.ads;

/**
 * The geometry of the media open in the editor, shared by its loaders and renderers: width M,
 * height N, rotation L in degrees, and K, the shorter side over each side.
 */
public final class bl {
    public static final bl J = new bl();
    /**
     * Every field is static, so all users read and write one shared geometry.
     */
    public static final float[] K = new float[2];
    public static int L;
    public static int M;
    public static int N;
}
