/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (named g4.j_2 in the app). */
package g4;

import android.content.Context;

public final class j_2 extends l_2 {
    public j_2(Context context) {
        super(context);
    }
}
