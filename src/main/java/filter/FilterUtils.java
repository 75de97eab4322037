package filter;

/**
 * The injector's module instance, which the app hands to the injector it builds.
 */
public final class FilterUtils {
    /**
     * kind is not kept, so every instance is alike.
     */
    public FilterUtils(int kind) {
    }
}
