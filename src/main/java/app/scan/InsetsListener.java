/*
 * Applies the status-bar top inset to a TaggedHolder by calling shiftTopMargins with it. It then
 * returns the insets unconsumed, so child views still receive them. All three modes run the same
 * steps.
 */
package app.scan;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.shared.TaggedHolder;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final TaggedHolder insetsSink;

    /**
     * The mode only picks a branch, and every branch behaves alike.
     */
    public InsetsListener(TaggedHolder argh, int i) {
        this.mode = i;
        this.insetsSink = argh;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch(this.mode) {
            case 0:
                // The view is not used; the check only rejects a null view, with
                // NullPointerException.
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                // Type mask 1 is WindowInsetsCompat.Type.statusBars(), so a 24-pixel status bar
                // passes 24.
                Insets topInsets = insets.getInsets(1);
                this.insetsSink.shiftTopMargins(topInsets.top);
                return insets;
            case 1:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                Insets statusBarInsets = insets.getInsets(1);
                int statusBarHeight = statusBarInsets.top;
                this.insetsSink.shiftTopMargins(statusBarHeight);
                return insets;
            default:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                Insets statusBarHeight2 = insets.getInsets(1);
                int topMargin = statusBarHeight2.top;
                this.insetsSink.shiftTopMargins(topMargin);
                return insets;
        }
    }
}
