/*
 * Implements the ViewUtils hooks for one sheet edge. Each override switches on edge, taking case 0
 * or, for any other value, the default branch. Results are worked out on each call from the passed
 * view and the behavior's fields l, m, n and o, and nothing is stored between calls.
 * getOrientationMode feeds isViewAttached, scaleDensity and getPaddingStartValue, and
 * getGravityEnd feeds the first two on edge 0, so changing either method shifts those results too.
 */
package sidesheet;

import app.util.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Sheet geometry for a side sheet: edge 0 handles a sheet on the left edge, any other value one on the right edge.
public final class EdgeDragCallback extends ViewUtils {
    public final int edge;
    public final SideSheetBehavior sheetBehavior;

    public EdgeDragCallback(SideSheetBehavior sideSheetBehavior, int edge) {
        this.edge = edge;
        this.sheetBehavior = sideSheetBehavior;
    }

    @Override
    public final boolean isViewAttached(View view) {
        // The midpoint uses integer division, so it is truncated. For example, on the default edge
        // with getOrientationMode 600 and m 1000 the threshold is 800, so a view whose left is 850
        // yields true.
        switch (edge) {
            case 0:
                return view.getRight() < (getOrientationMode() - getGravityEnd()) / 2;
            default:
                return view.getLeft() > (getOrientationMode() + sheetBehavior.m) / 2;
        }
    }

    @Override
    public final boolean isPointWithinBounds(float velocityX, float velocityY) {
        switch (edge) {
            case 0:
                // Both branches apply the same test: horizontal speed must exceed vertical speed
                // and 500. For example, (600, 100) passes, while (400, 50) and (-700, 800) fail.
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
        }
    }

    @Override
    public final boolean setViewElevation(View view, float velocity) {
        switch (edge) {
            case 0:
                // Projects the edge by velocity times k and tests the absolute result against 0.5.
                // For example, k 0.1, velocity 1000 and left -120 give |100 - 120| = 20, so the
                // result is true.
                float leftOffset = Math.abs((velocity * this.sheetBehavior.k) + view.getLeft());
                this.sheetBehavior.getClass();
                return leftOffset > 0.5f;
            default:
                float rightOffset = Math.abs((velocity * this.sheetBehavior.k) + view.getRight());
                this.sheetBehavior.getClass();
                return rightOffset > 0.5f;
        }
    }

    @Override
    public final int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final void setMarginStartEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        switch (edge) {
            case 0:
                // Positions greater than m leave the margins unchanged on both edges.
                if (position <= this.sheetBehavior.m) {
                    marginLayoutParams.leftMargin = margin;
                    break;
                }
                break;
            default:
                if (position <= this.sheetBehavior.m) {
                    // The default edge ignores margin and uses the distance to m instead; for
                    // example, m 1000 and position 700 give a rightMargin of 300.
                    marginLayoutParams.rightMargin = this.sheetBehavior.m - position;
                    break;
                }
                break;
        }
    }

    @Override
    public final float scaleDensity(int position) {
        switch (edge) {
            case 0:
                float gravityEnd = getGravityEnd();
                return (position - gravityEnd) / (getOrientationMode() - gravityEnd);
            default:
                // Maps m to 0 and getOrientationMode to 1 linearly; for example, m 1000,
                // getOrientationMode 600 and position 800 give 200 / 400 = 0.5. Edge 0 does the
                // same between getGravityEnd and getOrientationMode.
                float sheetEdge = this.sheetBehavior.m;
                return (sheetEdge - position) / (sheetEdge - ((float) getOrientationMode()));
        }
    }

    @Override
    public final int getOrientationMode() {
        switch (edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                // Both branches are clamped at zero, so a negative sum or difference becomes 0.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                SideSheetBehavior behavior = this.sheetBehavior;
                return Math.max(0, (behavior.m - behavior.l) - behavior.o);
        }
    }

    @Override
    public final int getGravityEnd() {
        switch (edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.sheetBehavior.m;
        }
    }

    @Override
    public final int getTextAlignmentMode() {
        switch (edge) {
            case 0:
                return this.sheetBehavior.o;
            default:
                return this.sheetBehavior.m;
        }
    }

    @Override
    public final int getPaddingStartValue() {
        switch (edge) {
            case 0:
                return -this.sheetBehavior.l;
            default:
                return getOrientationMode();
        }
    }

    @Override
    public final int getViewElevation(View view) {
        switch (edge) {
            case 0:
                return view.getRight() + this.sheetBehavior.o;
            default:
                return view.getLeft() - this.sheetBehavior.o;
        }
    }

    @Override
    public final int getBehaviorState(CoordinatorLayout coordinatorLayout) {
        switch (edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getDefaultLayoutMode() {
        switch (edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isFractionValid(float value) {
        switch (edge) {
            // Zero is rejected on both edges; edge 0 accepts only positive values and any other
            // edge only negative ones.
            case 0:
                return value > 0.0f;
            default:
                return value < 0.0f;
        }
    }
}
