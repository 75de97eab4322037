package app.gson;

/**
 * Type adapter whose shared factory {@link #objectTypeFactory} wraps one instance created at class load.
 */
public final class ObjectTypeAdapter extends BaseTypeAdapter {
    /**
     * Created once at class load, so every caller shares this single factory instance.
     */
    public static final NumberAdapterFactory objectTypeFactory = new NumberAdapterFactory(new ObjectTypeAdapter());

    public ObjectTypeAdapter() {
        super(0);
    }

    /** One of the other merged number adapters; see BaseTypeAdapter for the kinds. */
    public ObjectTypeAdapter(int kind, Object argument) {
        super(kind, argument);
    }
}
