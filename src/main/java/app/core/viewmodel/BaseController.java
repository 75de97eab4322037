package app.core.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for list row holders that bind the item at a position.
 */
public abstract class BaseController extends RecyclerView.ViewHolder {
    public abstract void bind(int position);

    protected BaseController(View itemView) {
        super(itemView);
    }
}
