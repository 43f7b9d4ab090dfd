/*
 * Applies window insets to a view's padding. One edge gets the inset on that edge plus a fixed
 * extra amount, and the other three edges keep their padding. The edge is chosen by kind, so one
 * class serves several views, and the insets object it received is returned as is.
 */
package app.inventory.ui;

import android.view.View;

import app.view.InsetsListener;
import app.view.WindowInsetsState;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements InsetsListener {

    /**
     * Added to the inset, and the sum replaces that edge's padding rather than adding to it. So
     * applying the same insets again gives the same padding.
     */
    public final int extraPadding;

    /**
     * Chooses the edge and inset type, and any value other than 1 to 3 behaves like 0.
     */
    public final int kind;

    public InsetsPaddingListener(int extraPadding, int kind) {
        this.kind = kind;
        this.extraPadding = extraPadding;
    }

    // kinds 1 to 3 add the type 1 top inset to the top padding, the others add the type 2 bottom inset to the bottom padding
    @Override
    public final WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // For example, a bottom inset of 48 with extraPadding 16 gives bottom padding 64.
                int i = insets.impl.getInsets(2).bottom;
                int i2 = i + this.extraPadding;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i2);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                // Only the top padding changes here; left, right and bottom keep the values the
                // view already has.
                int i3 = insets.impl.getInsets(1).top;
                int i22 = i3 + this.extraPadding;
                view.setPadding(view.getPaddingLeft(), i22, view.getPaddingRight(), view.getPaddingBottom());
                break;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                int i4 = insets.impl.getInsets(1).top;
                int i5 = i4 + this.extraPadding;
                view.setPadding(view.getPaddingLeft(), i5, view.getPaddingRight(), view.getPaddingBottom());

                break;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                int i6 = insets.impl.getInsets(1).top;
                int i7 = i6 + this.extraPadding;
                view.setPadding(view.getPaddingLeft(), i7, view.getPaddingRight(), view.getPaddingBottom());

                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                int i8 = insets.impl.getInsets(2).bottom;
                int i9 = i8 + this.extraPadding;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i9);

                break;
        }
        return insets;
    }
}
