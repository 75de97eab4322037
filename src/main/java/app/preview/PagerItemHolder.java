/*
 * Pairs a BaseFragment with a page position as a FragmentCallback; the class body itself only
 * stores both values.
 */
package app.preview;

import app.callback.FragmentCallback;
import app.core.viewmodel.BaseFragment;

public final class PagerItemHolder implements FragmentCallback {
    public final int position;
    public final BaseFragment owner;

    public PagerItemHolder(BaseFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }
}
