/*
 * Computes per-item offsets for a RecyclerView from its layout manager. Grid and staggered
 * managers get column-proportional left and right insets, plus a top inset after the first row.
 * Any other manager is treated as a single list, spaced before every item except the first.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Puts horizontalSpace pixels between neighbouring columns and verticalSpace pixels between rows
 * (grid, staggered grid or linear list), none on the outer edges.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public GridSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position keep the offsets they were given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount;
        int column;
        int spanSize = 1;
        boolean firstRow;
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            spanSize = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize();
            // Items wider than one column (a wide first tile) end the first row early.
            firstRow = ((GridLayoutManager) manager).getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Treats the first spanCount positions as the first row.
            firstRow = position < spanCount;
        } else {
            // Managers other than a horizontal LinearLayoutManager, including unknown ones, are
            // spaced vertically.
            boolean horizontal = manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
            if (position > 0) {
                if (horizontal) {
                    outRect.left = horizontalSpace;
                } else {
                    outRect.top = verticalSpace;
                }
            }
            return;
        }
        // Splits each gap so every column gives up the same total width. With 3 columns and 30px,
        // columns 0, 1 and 2 get left 0, 10 and 20 and right 20, 10 and 0, so each gap sums to 30.
        outRect.left = column * horizontalSpace / spanCount;
        // An item spanning spanSize columns takes the right inset of its last column; in the
        // 3-column case a span-2 item at column 0 gets right 10, which matches the left 20 of
        // column 2.
        outRect.right = horizontalSpace - (column + spanSize) * horizontalSpace / spanCount;
        if (!firstRow) {
            outRect.top = verticalSpace;
        }
    }
}
