/* Stand-in for androidx.appcompat.app.AppCompatActivity (an Android archive): a fragment activity,
 * whose getSupportFragmentManager the app calls. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
