/* Stand-in for androidx.recyclerview.widget.RecyclerView: a list on a ViewGroup. It makes one
 * holder per adapter item, binds it, and lays the rows out in the layout manager's columns, each
 * row spaced by the item decorations' offsets, or the items in one row that a drag scrolls when
 * the manager is horizontal; it does not recycle. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseItemDecoration;
import recycler.ItemLayoutParams;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<BaseItemDecoration> decorations = new ArrayList<>();
    private int rowWidth;
    private float lastX;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.mObservable.observers.remove(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.mObservable.observers.add(observer);
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void addItemDecoration(BaseItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Makes and binds one holder per item, in adapter order. */
    private void rebuild() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ItemLayoutParams) getChildAt(i).getLayoutParams()).holder.mPosition = NO_POSITION;
        }
        removeAllViews();
        if (adapter == null) return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type is always 0 here, while the real RecyclerView passes the adapter's
            // getItemViewType for the position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.mPosition = position;
            ItemLayoutParams params = new ItemLayoutParams(holder.itemView.getLayoutParams());
            params.holder = holder;
            addView(holder.itemView, params);
            adapter.onBindViewHolder(holder, position);
        }
    }

    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL;
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int spans = spans();
        int height = 0;
        int rowHeight = 0;
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
            // Margins are reset and then hold only the decorations' offsets, so margins from the
            // item view's own layout params are dropped. The real RecyclerView keeps decoration
            // insets separate and adds them to the item's margins.
            params.setMargins(0, 0, 0, 0);
            for (BaseItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child);
                params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                        params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
            }
            int cell = width / spans - params.leftMargin - params.rightMargin;
            int childHeight = params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (horizontal()) {
                int childWidth = params.width >= 0 ? params.width : params.width == LayoutParams.MATCH_PARENT ? width : 0;
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, params.width == LayoutParams.WRAP_CONTENT ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY), childHeight);
                height = Math.max(height, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY), childHeight);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (horizontal()) {
            rowWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
                int left = rowWidth + params.leftMargin;
                child.layout(left, params.topMargin, left + child.getMeasuredWidth(), params.topMargin + child.getMeasuredHeight());
                rowWidth = left + child.getMeasuredWidth() + params.rightMargin;
            }
            scrollTo(getScrollX(), 0);
            return;
        }
        int spans = spans();
        int cellWidth = (r - l) / spans;
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
            int left = (i % spans) * cellWidth + params.leftMargin;
            child.layout(left, top + params.topMargin, left + child.getMeasuredWidth(),
                    top + params.topMargin + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            if (i % spans == spans - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    /** A horizontal row takes a sideways drag from its items and scrolls with it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a horizontal list handles a drag in this stub, while the real RecyclerView scrolls
        // vertical lists too.
        if (!horizontal()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) lastX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - lastX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!horizontal()) return super.onTouchEvent(event);
        // A drag scrolls only by the finger's movement, with no fling on release as in the real
        // RecyclerView.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) scrollBy(Math.round(lastX - event.getX()), 0);
        lastX = event.getX();
        return true;
    }

    /** A row scrolls no further than its last item. */
    @Override
    public void scrollTo(int x, int y) {
        // Clamps x to 0..rowWidth-width, for example 0..500 for a 900-pixel row in a 400-pixel
        // view, or 0 when the row is narrower. The real RecyclerView ignores scrollTo and only
        // logs a warning.
        super.scrollTo(Math.max(0, Math.min(x, rowWidth - getWidth())), y);
    }

    /** Arranges the rows: one column, or a grid's span count. */
    public abstract static class LayoutManager {
    }

    /** Hears that the adapter's data changed. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /** Tells the list's observers that the adapter's data changed. */
    public static class AdapterDataObservable {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        public void notifyChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getPosition() {
            return mPosition;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }
}
