/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (named g4.h_2 in the app);
 * h is the 320x50 banner size. */
package g4;

public final class h_2 {
    public static final h_2 h = new h_2(320, 50);

    public final int width;
    public final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
