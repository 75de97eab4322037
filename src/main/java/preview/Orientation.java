package preview;

/**
 * The preview's sizes and the device rotation, as the renderer last set them.
 */
public final class Orientation {
    /**
     * Made on first getInstance; every field reads 0 until the renderer sets it.
     */
    public static Orientation instance;
    public int width;
    public int height;
    public int previewWidth;
    public int previewHeight;
    public int rotation;

    public static Orientation getInstance() {
        if (instance == null) {
            instance = new Orientation();
        }
        return instance;
    }
}
