/*
 * Collects the state of one line of flex items: its index range, summed flex factors, main and
 * cross extents, and a bounding box that updateBounds grows as children are placed. The box starts
 * inverted, with left and top at the maximum int and right and bottom at the minimum, so the first
 * child fully sets it.
 */
package app.flexlayout;

import android.view.View;

import java.util.ArrayList;

public final class FlexLine {
    public int firstIndex;
    public int itemCount;
    public float totalFlexGrow;
    public float totalFlexShrink;
    public int maxCrossSize;
    public int crossStart;
    public int mainStart;
    public int mainEnd;
    public int sumCrossSize;
    public int left;    public int top;    public int right;    public int bottom;
    public boolean hasFlexGrown;
    public boolean hasFlexShrunk;
    public int lastIndex;    public int lastIndexInGroup;
    public final ArrayList items;

    public FlexLine() {
        this.left = Integer.MAX_VALUE;
        this.top = Integer.MAX_VALUE;
        this.right = Integer.MIN_VALUE;
        this.bottom = Integer.MIN_VALUE;
        this.items = new ArrayList();
    }

    /**
     * The main size is the span from mainStart to mainEnd; for example, 40 to 340 gives 300.
     */
    public final int getMainSize() {
        return this.mainEnd - this.mainStart;
    }

    /**
     * The box is widened to cover the child plus its margins and the given decoration insets. For
     * example, left 100, margin 8 and decoration 4 give 88, unless the box already reaches further
     * left. The child's params must implement FlexItem or the cast fails.
     */
    public final void updateBounds(View child, int decorationLeft, int decorationTop, int decorationRight, int decorationBottom) {
        FlexItem lp = (FlexItem) child.getLayoutParams();
        this.left = Math.min(this.left, child.getLeft() - lp.getMarginLeft() - decorationLeft);
        this.top = Math.min(this.top, child.getTop() - lp.getMarginTop() - decorationTop);
        this.right = Math.max(this.right, child.getRight() + lp.getMarginRight() + decorationRight);
        this.bottom = Math.max(this.bottom, child.getBottom() + lp.getMarginBottom() + decorationBottom);
    }
}
