/* Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutParams (renamed
 * recycler.ItemLayoutParams in the app's code): a row's layout params, holding its view holder
 * (the library's mViewHolder, named holder here). */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public RecyclerView.ViewHolder holder;

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        // Null gives defaults; RecyclerView's throws.
        super(source == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) : source);
    }
}
