/* Stands in for WorkManager's SystemAlarmDispatcher (an Android archive): add queues an intent
 * with its start id for processing. */
package dispatchers;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class IntentDispatcher {
    public final List<Intent> intents = new ArrayList<>();

    public boolean add(Intent intent, int startId) {
        if (intent.getAction() == null || intent.getAction().isEmpty()) {
            return false;
        }
        intents.add(new Intent(intent).putExtra("KEY_START_ID", startId));
        return true;
    }
}
