/* Stand-in for dagger.android.HasAndroidInjector (renamed injection.HasAndroidInjector in the
 * app's code): a holder of the injector that fills its children's fields. */
package injection;

public interface HasAndroidInjector {
    DispatchingInjector androidInjector();
}
