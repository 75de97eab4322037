/* Stand-in for dagger.android.DispatchingAndroidInjector (renamed injection.DispatchingInjector
 * in the app's code): hands each instance to the injector bound for its class. */
package injection;

import java.util.Map;
import java.util.function.Consumer;

public final class DispatchingInjector {
    private final Map<Class<?>, Consumer<Object>> injectors;

    public DispatchingInjector(Map<Class<?>, Consumer<Object>> injectors) {
        this.injectors = injectors;
    }

    public void inject(Object instance) {
        Consumer<Object> injector = injectors.get(instance.getClass());
        if (injector == null) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass());
        }
        injector.accept(instance);
    }
}
