package preview;

/**
 * The size of the picture the filter renders, which is square for the 1:1 ratio.
 */
public final class RenderConfig {
    public static RenderConfig instance;
    public int width;
    public int height;

    /**
     * Made on first call; width and height are 0 until they are set.
     */
    public static RenderConfig getInstance() {
        if (instance == null) {
            instance = new RenderConfig();
        }
        return instance;
    }
}
