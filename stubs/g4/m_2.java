/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (named g4.m_2 in the
 * app): why an ad did not load. */
package g4;

public final class m_2 {
    public final int code;
    public final String message;

    public m_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
