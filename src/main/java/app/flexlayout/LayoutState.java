/*
 * Holds the mutable cursor state of a layout pass: the space still available, the current line and
 * item position, offsets, scroll tracking and direction, plus the recycling and last-layout flags.
 */
package app.flexlayout;

import common.Helpers;

public final class LayoutState {
    public int available;
    public boolean isRecycling;
    public int flexLinePosition;
    public int position;
    public int offset;
    public int scrollingOffset;
    public int lastScrollDelta;
    public int layoutDirection;
    public boolean isLastLayout;

    @Override
    public final String toString() {
        // The item direction is printed as a constant 1, because no field stores it.
        return Helpers.appendWithSuffix(new StringBuilder("LayoutState{mAvailable=").append(this.available).append(", mFlexLinePosition=").append(this.flexLinePosition)
                .append(", mPosition=").append(this.position).append(", mOffset=").append(this.offset).append(", mScrollingOffset=").append(this.scrollingOffset)
                .append(", mLastScrollDelta=").append(this.lastScrollDelta).append(", mItemDirection=1, mLayoutDirection="), this.layoutDirection, '}');
    }
}
