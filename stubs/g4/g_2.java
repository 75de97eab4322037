/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (named g4.g_2 in the app):
 * made from its builder. */
package g4;

public final class g_2 {
    public g_2(f_2 builder) {
    }
}
