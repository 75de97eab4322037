/*
 * Adds spacing after each list item by giving it right and bottom insets, read once from resources
 * when the decoration is built.
 */
package ui.rating;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import film.camera.vintage.rni.R;

import recycler.BaseItemDecoration;
import recycler.ItemLayoutParams;

public final class ItemInsetDecoration extends BaseItemDecoration {
    public final int gapRight;
    public final int gapBottom;

    public ItemInsetDecoration(Context context) {
        Resources resources = context.getResources();
        // Both gaps come from the same dimension, which getDimensionPixelSize turns into whole
        // pixels, so changing one side needs its own resource.
        this.gapRight = resources.getDimensionPixelSize(R.dimen.dp3);
        this.gapBottom = resources.getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view) {
        int topOffset;
        int bottomOffset;
        int leftOffset;
        int rightOffset;
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Items without a position get no inset at all
        if (layoutParams.holder.getPosition() == -1) {
            topOffset = 0;
            leftOffset = 0;
            rightOffset = 0;
            bottomOffset = 0;
            outRect.set(leftOffset, topOffset, rightOffset, bottomOffset);
        } else {
            // Left and top stay zero, so two neighbours are split by one gap; if dp3 resolves to 6
            // px, an item gets 6 px on its right and 6 px below.
            topOffset = 0;
            leftOffset = 0;
            rightOffset = gapRight;
            bottomOffset = gapBottom;
            outRect.left = leftOffset;
            outRect.top = topOffset;
            outRect.right = rightOffset;
            outRect.bottom = bottomOffset;
        }
    }
}
