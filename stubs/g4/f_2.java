/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest.Builder (named g4.f_2 in
 * the app). */
package g4;

public final class f_2 {
}
