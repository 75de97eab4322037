/*
 * Runs the app's start path as one Robolectric test with native graphics. It resolves the
 * package's launcher activity, then repeatedly builds and resumes an activity, idles the main
 * looper, records the class and moves on to the intent that activity started. The last activity's
 * decor view is drawn into a PNG and its view tree dumped after the visited classes, and a
 * one-line summary goes to standard output.
 */
package film.camera.vintage.rni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Starts the app as a launcher tap does and follows it where it goes by itself; writes what the
 * last screen shows to target/start/ (screen.png and views.txt). Run it with the README's start
 * command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Restricting the intent to this package keeps the resolve to the app's own launcher
        // entry; setClassName then makes the match an explicit intent whose class the loop can
        // load by name.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, info.activityInfo.name);
        File out = new File("target/start");
        out.mkdirs();
        StringBuilder trail = new StringBuilder();
        Activity activity = null;
        // At most five activities are started, so screens that keep opening one another cannot
        // loop forever; the walk also stops once a screen starts nothing.
        for (int hop = 0; hop < 5 && launch != null; hop++) {
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            trail.append(cls.getName()).append('\n');
            launch = shadowOf(activity).getNextStartedActivity();
            // An intent with no component names no class to load, so it ends the walk as if
            // nothing had been started.
            if (launch != null && launch.getComponent() == null) launch = null;
        }
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
        // out still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter views = new PrintWriter(new File(out, "views.txt"))) {
            views.print("screens:\n" + trail + "\nviews of " + activity.getClass().getName() + ":\n");
            dump(root, "", views);
        }
        System.out.println("started: " + trail.toString().trim().replace('\n', ' ') + "; wrote " + out.getAbsolutePath());
    }

    private static void dump(View view, String indent, PrintWriter out) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        out.println(indent + view.getClass().getSimpleName() + id + text + shown + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of nesting adds two spaces of indent, so views.txt shows the shape of the
            // tree.
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
