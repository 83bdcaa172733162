// Stand-in for the EasyRecyclerView library's SpaceDecoration, written from the app's calls.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even space between the cells of a vertical list or grid; with setPaddingEdgeSide(true) also
 * on the left, right and top edges.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean paddingEdgeSide;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int row = position;
        // Only GridLayoutManager gives columns here, and every other manager counts as a
        // one-column vertical list. The library also handles staggered grids and horizontal
        // orientation.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        int lastColumn = spanIndex + spanSize - 1;
        if (paddingEdgeSide) {
            outRect.left = space - spanIndex * space / spanCount;
            outRect.right = (lastColumn + 1) * space / spanCount;
            outRect.top = row == 0 ? space : 0;
        } else {
            outRect.left = spanIndex * space / spanCount;
            outRect.right = space - (lastColumn + 1) * space / spanCount;
        }
        outRect.bottom = space;
    }
}
