/* Stand-in for androidx.viewpager2.widget.ScrollEventAdapter (obfuscated b2.d_2 in the app's
 * code); m is its mFakeDragging flag. The stand-in pager has no fake drag, so it stays false. */
package b2;

public class d_2 {
    public boolean m;
}
