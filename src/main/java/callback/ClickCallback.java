package callback;

import android.view.View;

/**
 * A view's click listener made by a binding: hands the click to the binding with the source id
 * it was made with.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The handler tells its views apart by this id, which is fixed when the callback is made.
        handler.handleClick(view, sourceId);
    }
}
