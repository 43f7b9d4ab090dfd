package app.flexlayout;

import androidx.recyclerview.widget.OrientationHelper;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo {
    public int position;
    public int flexLinePosition;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;
    public final FlexboxLayoutManager layoutManager;
    public int perpendicularCoordinate;

    /**
     * Only perpendicularCoordinate is set here; call reset before use to get the -1 and MIN_VALUE
     * markers.
     */
    public AnchorInfo(FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.perpendicularCoordinate = 0;
    }

    /**
     * Uses the end after padding when laying out from the end and the start after padding
     * otherwise; for right-to-left columns the start coordinate is the width minus the start.
     */
    public static void assignCoordinate(AnchorInfo anchorInfo) {
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        if (!layoutManager.isMainAxisDirectionHorizontal() && (layoutManager.getLayoutDirection() == 1) != (layoutManager.getFlexWrap() == 2)) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? helper(layoutManager).getEndAfterPadding() : layoutManager.getWidth() - helper(layoutManager).getStartAfterPadding();
            return;
        }
        anchorInfo.coordinate = anchorInfo.layoutFromEnd ? helper(layoutManager).getEndAfterPadding() : helper(layoutManager).getStartAfterPadding();
    }

    /** The layout manager's orientation helper: horizontal when the lines run along the x axis. */
    private static OrientationHelper helper(FlexboxLayoutManager layoutManager) {
        return OrientationHelper.createOrientationHelper(layoutManager, layoutManager.isMainAxisDirectionHorizontal() == (layoutManager.getFlexWrap() == 0) ? 0 : 1);
    }

    public static void reset(AnchorInfo anchorInfo) {
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        // With no wrap, layoutFromEnd follows the flex direction (1 for rows, 3 for columns); with
        // wrapping it is true only for wrap-reverse (2).
        if (layoutManager.isMainAxisDirectionHorizontal()) {
            if (layoutManager.getFlexWrap() == 0) {
                anchorInfo.layoutFromEnd = layoutManager.getFlexDirection() == 1;
            } else {
                anchorInfo.layoutFromEnd = layoutManager.getFlexWrap() == 2;
            }
        } else if (layoutManager.getFlexWrap() == 0) {
            anchorInfo.layoutFromEnd = layoutManager.getFlexDirection() == 3;
        } else {
            anchorInfo.layoutFromEnd = layoutManager.getFlexWrap() == 2;
        }
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mFlexLinePosition=" + this.flexLinePosition + ", mCoordinate=" + this.coordinate + ", mPerpendicularCoordinate=" + this.perpendicularCoordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + ", mAssignedFromSavedState=" + this.assignedFromSavedState + '}';
    }
}
