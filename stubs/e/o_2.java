/* Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated e.o_2 in the app's code);
 * q() is its getSupportFragmentManager. */
package e;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.x_2;

public class o_2 extends x_2 {
    public FragmentManager q() {
        return getSupportFragmentManager();
    }
}
