/* Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: a frame around one list
 * that tells its listener when the user pulls to refresh and shows whether it is refreshing. */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // Only the flag changes; no spinner is drawn, unlike the real layout.
        this.refreshing = refreshing;
    }

    /** The user's pull: shows the spinner and asks the listener to refresh. */
    public void pull() {
        refreshing = true;
        if (listener != null) listener.onRefresh();
    }
}
