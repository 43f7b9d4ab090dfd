/*
 * Restores a saved vertical scroll position after the next layout of a view, for one of two
 * screens picked by kind. The scroll must wait for layout so that the content has its height and
 * scrollTo can reach the saved offset.
 */
package app.shelflife;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;

import binding2.CalendarBinding;
import binding2.ScreenBinding;
import F0.z_2;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollRestoreListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final z_2 fragment;
    /**
     * The vertical offset in pixels to scroll to.
     */
    public final int scrollY;

    public ScrollRestoreListener(int scrollY, int kind, z_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.scrollY = scrollY;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                // The listener removes itself before scrolling, so it acts only on the first
                // layout after it is added.
                view.removeOnLayoutChangeListener(this);
                ScreenBinding screenBinding = ((AllShelfLifeFragment) this.fragment).binding;
                // If the fragment's binding is already null, for example once its view is gone,
                // this throws NullPointerException instead of scrolling.
                Intrinsics.checkNotNull(screenBinding);
                ((NestedScrollView) screenBinding.scrollContainer).scrollTo(0, this.scrollY);
                return;
            default:
                // Same one-shot step for the calendar screen, which scrolls its scrollView.
                view.removeOnLayoutChangeListener(this);
                CalendarBinding calendarBinding = ((ShelfLifeCalendarFragment) this.fragment).binding;
                Intrinsics.checkNotNull(calendarBinding);
                calendarBinding.scrollView.scrollTo(0, this.scrollY);
                return;
        }
    }
}
