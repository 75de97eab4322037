/* Stands in for androidx.work.impl.foreground.SystemForegroundService (an Android archive): a
 * service whose notification manager, x under its obfuscated name, posts the foreground work's
 * notifications. */
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager x;

    @Override
    public void onCreate() {
        super.onCreate();
        x = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
