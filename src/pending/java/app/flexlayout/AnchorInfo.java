package app.flexlayout;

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
     * Uses B.g() when laying out from the end and B.k() otherwise; when j() is false and t is set,
     * the start coordinate is n minus B.k().
     */
    public static void assignCoordinate(AnchorInfo anchorInfo) {
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        if (!layoutManager.j() && layoutManager.t) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? layoutManager.B.g() : layoutManager.n - layoutManager.B.k();
            return;
        }
        anchorInfo.coordinate = anchorInfo.layoutFromEnd ? layoutManager.B.g() : layoutManager.B.k();
    }

    public static void reset(AnchorInfo anchorInfo) {
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        // With q 0, layoutFromEnd follows p (1 when j() is true, 3 otherwise); with any other q it
        // is true only for q 2.
        if (layoutManager.j()) {
            if (layoutManager.q == 0) {
                anchorInfo.layoutFromEnd = layoutManager.p == 1;
            } else {
                anchorInfo.layoutFromEnd = layoutManager.q == 2;
            }
        } else if (layoutManager.q == 0) {
            anchorInfo.layoutFromEnd = layoutManager.p == 3;
        } else {
            anchorInfo.layoutFromEnd = layoutManager.q == 2;
        }
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mFlexLinePosition=" + this.flexLinePosition + ", mCoordinate=" + this.coordinate + ", mPerpendicularCoordinate=" + this.perpendicularCoordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + ", mAssignedFromSavedState=" + this.assignedFromSavedState + '}';
    }
}
