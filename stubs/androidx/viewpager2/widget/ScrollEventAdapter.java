/* Stand-in for androidx.viewpager2.widget.ScrollEventAdapter; mFakeDragging tells whether a fake
 * drag runs. The stand-in pager has no fake drag, so it stays false. */
package androidx.viewpager2.widget;

public class ScrollEventAdapter {
    public boolean mFakeDragging;
}
