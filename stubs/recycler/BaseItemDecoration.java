/* Stand-in for androidx.recyclerview.widget.RecyclerView.ItemDecoration (renamed
 * recycler.BaseItemDecoration in the app's code): gives each row its offsets. The app overrides
 * getItemOffsets(Rect, View), the two-argument form. */
package recycler;

import android.graphics.Rect;
import android.view.View;

public abstract class BaseItemDecoration {
    public void getItemOffsets(Rect outRect, View view) {
        outRect.set(0, 0, 0, 0);
    }
}
