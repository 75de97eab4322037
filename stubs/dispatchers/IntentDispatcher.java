/* Stands in for WorkManager's SystemAlarmDispatcher (an Android archive): a work engine, not
 * rebuilt here, so add takes the intent and its start id and runs no command for it. */
package dispatchers;

import android.content.Intent;

public final class IntentDispatcher {
    public void add(Intent intent, int startId) {
    }
}
