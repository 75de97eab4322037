/* Stand-in for androidx.appcompat.app.AppCompatActivity (an Android archive); q() is its
 * getSupportFragmentManager. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.x_2;

public class AppCompatActivity extends x_2 {
    public FragmentManager q() {
        return getSupportFragmentManager();
    }
}
