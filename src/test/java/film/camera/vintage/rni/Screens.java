package film.camera.vintage.rni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app the way a user's phone does: the launcher tap, then each screen that the app
 * opens by itself.
 */
public final class Screens {
    /**
     * Static helpers only.
     */
    private Screens() {
    }

    /** Starts the manifest's launcher activity, resumed, with the main looper run idle. */
    public static Activity launch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The package restricts resolution to this app's own launcher activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, info.activityInfo.name);
        return start(intent);
    }

    /** Starts the activity that the given intent names, resumed, with the main looper run idle. */
    public static Activity start(Intent intent) {
        try {
            // Needs an explicit component; next() checks for that before calling here.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so each test sees it as
            // a user would.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Runs what onResume posted, so a screen it opens by itself is already recorded for
            // next().
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Turned unchecked so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that the given one opened last, or fails when it opened none. */
    public static Activity next(Activity from) {
        // Consumes the intent, so a second call sees an older one or none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) throw new AssertionError(from + " opened no screen");
        return start(intent);
    }

    /** Launches the app and follows the screens it opens until one of the given class shows. */
    public static <T extends Activity> T launchUntil(Class<T> target) {
        Activity activity = launch();
        for (int hop = 0; !target.isInstance(activity); hop++) {
            // Five hops stop screens that keep opening each other from looping forever.
            if (hop == 5) throw new AssertionError("never reached " + target.getSimpleName());
            activity = next(activity);
        }
        return target.cast(activity);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
