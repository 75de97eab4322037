package filter;

/**
 * The injector's module instance; the kind tells which module of the app it stands for.
 */
public final class FilterUtils {
    public final int kind;

    public FilterUtils(int kind) {
        this.kind = kind;
    }
}
