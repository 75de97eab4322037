/*
 * Fixed set of three aspect ratios, each holding width, height and the label string CommonConfig
 * stores.
 */
package app.camera;

public enum AspectRatio {
    R34(3, 4, "3:4"),
    R11(1, 1, "1:1"),
    R916(9, 16, "9:16");

    public final String label;
    public final int width;
    public final int height;

    AspectRatio(int width, int height, String label) {
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
