/*
 * Gathers the views of two different screen layouts into one set of fields, with one constructor
 * per layout. Fields whose widget type differs between the layouts are declared as View, ViewGroup
 * or Object, so the constructor that built the object decides what a cast may assume. The first
 * constructor takes a NestedScrollView first but does not store it; root there comes from a
 * separate LinearLayout argument.
 */
package binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;

import com.cyrorio.cyravia.ui.common.ShimmerSweepView;
import com.cyrorio.cyravia.ui.mine.MineThemeSegmentsView;

public final class MainBinding {
    public final LinearLayout root;
    public final ImageView badgeView;
    public final FrameLayout frameA;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final LinearLayout rowA;
    public final LinearLayout rowB;
    public final LinearLayout rowC;
    public final LinearLayout rowD;
    public final LinearLayout rowE;
    public final LinearLayout rowF;
    /**
     * A LinearLayout from the first constructor, a StateEmptyBinding from the second.
     */
    public final Object emptyState;
    /**
     * A LinearLayout from the first constructor, an AppBarBinding from the second; a cast made
     * without knowing the constructor can fail.
     */
    public final Object headerBinding;
    /**
     * A LinearLayout in the first constructor, a FrameLayout in the second.
     */
    public final ViewGroup themeContainer;
    /**
     * A MineThemeSegmentsView in the first constructor, a PreviewView in the second.
     */
    public final View themeSegments;
    /**
     * A ShimmerSweepView in the first constructor, a RecyclerView in the second.
     */
    public final View shimmerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView captionView;
    /**
     * iconView and iconBadge are TextViews from the first constructor and ImageViews from the
     * second, hence the View type.
     */
    public final View iconView;
    public final View iconBadge;
    public final FrameLayout frameB;
    public final ImageView avatarView;
    public final TextView nameView;
    public final View dividerA;
    public final View dividerB;

    /**
     * The parameter order differs from the field order. Swapping two arguments of the same widget
     * type, such as the six row layouts, still compiles but binds the wrong views.
     */
    public MainBinding(NestedScrollView scrollView, TextView nameView, ImageView avatarView, View dividerA, View dividerB,
                       LinearLayout root, ImageView badgeView, FrameLayout frameA, LinearLayout sectionA, LinearLayout sectionB,
                       LinearLayout rowA, LinearLayout rowB, LinearLayout rowC, LinearLayout rowD, LinearLayout rowE,
                       LinearLayout rowF, LinearLayout emptyState, LinearLayout headerBinding, LinearLayout themeContainer,
                       MineThemeSegmentsView themeSegments, TextView titleView, TextView subtitleView, TextView valueView,
                       TextView captionView, TextView iconView, TextView iconBadge, FrameLayout frameB,
                       ShimmerSweepView shimmerView) {
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.root = root;
        this.badgeView = badgeView;
        this.frameA = frameA;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.emptyState = emptyState;
        this.headerBinding = headerBinding;
        this.themeContainer = themeContainer;
        this.themeSegments = themeSegments;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.iconView = iconView;
        this.iconBadge = iconBadge;
        this.frameB = frameB;
        this.shimmerView = shimmerView;
    }

    /**
     * The overload is picked by argument types: passing a StateEmptyBinding as emptyState and an
     * AppBarBinding as headerBinding selects this constructor rather than the first.
     */
    public MainBinding(LinearLayout root, ImageView avatarView, ImageView badgeView, ImageView iconView, TextView nameView,
                       LinearLayout sectionA, LinearLayout sectionB, ImageView iconBadge, FrameLayout frameA, FrameLayout frameB,
                       LinearLayout rowA, StateEmptyBinding emptyState, AppBarBinding headerBinding, LinearLayout rowB,
                       FrameLayout themeContainer, LinearLayout rowC, LinearLayout rowD, LinearLayout rowE, LinearLayout rowF,
                       PreviewView themeSegments, RecyclerView shimmerView, TextView titleView, TextView subtitleView, TextView valueView,
                       TextView captionView, View dividerA, View dividerB) {
        this.root = root;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.iconBadge = iconBadge;
        this.frameA = frameA;
        this.frameB = frameB;
        this.rowA = rowA;
        this.emptyState = emptyState;
        this.headerBinding = headerBinding;
        this.rowB = rowB;
        this.themeContainer = themeContainer;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.themeSegments = themeSegments;
        this.shimmerView = shimmerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
    }
}
