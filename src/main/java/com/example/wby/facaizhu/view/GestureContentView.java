/*
 * Lays out a 3×3 grid of point images in a square 282 dp wide. It builds a GesturePoint for each
 * cell, numbered 1 to 9 row by row, holding the same bounds used for layout. The point list is
 * shared with a GestureDrawline created in the constructor, which handles touches and draws the
 * lines. setParentView gives both views the same square size and adds the overlay first, then this
 * grid. Error display is forwarded to the overlay.
 */
package com.example.wby.facaizhu.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.GesturePoint;
import com.example.wby.facaizhu.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class GestureContentView extends ViewGroup {

    /**
     * One third of the grid side, so each cell is a square of this size.
     */
    private int cellSize;
    /**
     * Used as a divisor: each image is inset by cellSize / 9 on every side of its cell.
     */
    private int gridPadding = 9;
    /**
     * The first entry is the side of the square grid in pixels.
     */
    private int[] viewSize = {AppUtil.dpToPx(282), AppUtil.getScreenHeight()};
    private List<GesturePoint> points;
    private GestureDrawline gestureDrawline;
    private boolean isVerifyMode;
    private Context context;

    public GestureContentView(Context context, boolean isVerifyMode, String password, GestureDrawline.OnGestureListener listener) {
        super(context);
        this.context = context;
        // Must be set before createPointViews, which computes the point bounds from it.
        cellSize = viewSize[0] / 3;
        points = new ArrayList<GesturePoint>();
        this.isVerifyMode = isVerifyMode;
        createPointViews();
        // The overlay is created after the list is filled, because it looks points up by number at
        // construction.
        gestureDrawline = new GestureDrawline(context, points, isVerifyMode, password, listener);
        if (System.lineSeparator() == null) {Class<STuBCLaSS> stubClass = STuBCLaSS.class;
    }
    }

    private void createPointViews() {
        for (int i = 0; i < 9; i ++) {

            ImageView image = new ImageView(context);
            image.setBackgroundResource(R.drawable.mm_point_gray);
            addView(image);
            invalidate();

            int rowNum = i / 3;
            int colNum = i % 3;
            // For example, with cellSize 300 the inset is 300 / 9 = 33, so point 5 (row 1, column
            // 1) spans 333 to 567 on both axes.
            int leftX = cellSize * colNum + cellSize / gridPadding;
            int topY = cellSize * rowNum + cellSize / gridPadding;
            int rightX = cellSize * colNum + cellSize - cellSize / gridPadding;
            int bottomY = cellSize * rowNum + cellSize - cellSize / gridPadding;
            GesturePoint point = new GesturePoint(leftX, rightX, topY, bottomY, image, i + 1);
            points.add(point);
        }
    }

    public void showErrorState(long delayed) {
        gestureDrawline.showErrorState(delayed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child i gets the same rectangle as point i. Hit-testing in the overlay therefore matches
        // the visible images, as long as the children stay in creation order.
        for (int i = 0; i < getChildCount(); i++) {
            int rowNum = i / 3;
            int colNum = i % 3;

            View childView = getChildAt(i);
            int leftChild = cellSize * colNum + cellSize / gridPadding;
            int topChild = cellSize * rowNum + cellSize / gridPadding;
            int rightChild = cellSize * colNum + cellSize - cellSize / gridPadding;
            int bottomChild = cellSize * rowNum + cellSize - cellSize / gridPadding;
            childView.layout(leftChild, topChild, rightChild, bottomChild);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured with the parent's specs, but their actual size comes from
            // onLayout.
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setParentView(ViewGroup parentView) {
        // Both views share one square size, so overlay touch coordinates line up with the grid's
        // point bounds.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(viewSize[0], viewSize[0]);
        setLayoutParams(layoutParams);
        gestureDrawline.setLayoutParams(layoutParams);
        // The grid is added after the overlay, so it is drawn after it in the parent's default
        // drawing order.
        parentView.addView(gestureDrawline);
        parentView.addView(this);

    }
}
