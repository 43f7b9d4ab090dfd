/*
 * Gives three differently shaped form layouts one common set of fields, with one constructor per
 * layout. Fields that take different widget types across constructors are declared as View or
 * Object, so a reader must know which constructor built the object before casting them. Only the
 * first constructor also fills the mutable layout-named fields from appbar to tvTotal; objects
 * built by the other two leave those null. The first and third constructors drop their leading
 * layout argument, and each constructor puts its argument named root into the root field.
 */
package binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.shared.AppBarBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class FormBinding {
    public final LinearLayout root;
    public final AppBarBinding headerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    /**
     * Holds a LinearLayout from the first and third constructors and an ImageView from the second.
     */
    public final View divider;
    /**
     * Holds a FrameLayout, a StateEmptyBinding or a LinearLayout for the first, second and third
     * constructors, so casts must follow the constructor used.
     */
    public final Object contentHolder;
    /**
     * A SwipeRefreshLayout, RecyclerView or SwitchCompat, in the same constructor order.
     */
    public final View toggleView;
    /**
     * A StateEmptyBinding from the first constructor and a TextView from the other two.
     */
    public final Object stateView;
    public final TextView footerView;
    public final TextView noteView;
    public final TextView tipView;
    public final LinearLayout actionRow;
    /**
     * A RecyclerView, FlexboxLayout or EditText, in constructor order.
     */
    public final View contentView;
    public final TextView hintView;
    // The stock ledger screen (first constructor) reads its views under their layout names.
    public AppBarBinding appbar;
    public TextView btnRetry;
    public TextView btnSyncNow;
    public TextView tvSync;
    public StateEmptyBinding layoutEmpty;
    public LinearLayout layoutError;
    public FrameLayout layoutLoading;
    public LinearLayout layoutPending;
    public LinearLayout layoutRange;
    public RecyclerView rvLedger;
    public SwipeRefreshLayout swipeRefresh;
    public TextView tvError;
    public TextView tvForbidden;
    public TextView tvPending;
    public TextView tvRange;
    public TextView tvTotal;

    public FormBinding(LinearLayout layout, AppBarBinding headerView, TextView titleView, TextView subtitleView,
                       StateEmptyBinding stateView, LinearLayout root, FrameLayout contentHolder, LinearLayout actionRow,
                       LinearLayout divider, RecyclerView contentView, SwipeRefreshLayout toggleView, TextView valueView,
                       TextView footerView, TextView hintView, TextView noteView, TextView tipView) {
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.stateView = stateView;
        this.root = root;
        this.contentHolder = contentHolder;
        this.actionRow = actionRow;
        this.divider = divider;
        this.contentView = contentView;
        this.toggleView = toggleView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.hintView = hintView;
        this.noteView = noteView;
        this.tipView = tipView;
        this.appbar = headerView;
        this.btnRetry = titleView;
        // btnSyncNow and tvSync are both set from subtitleView, so they name the same TextView and
        // a change made through one shows through the other.
        this.btnSyncNow = subtitleView;
        this.tvSync = subtitleView;
        this.layoutEmpty = stateView;
        // The layout-named fields alias the general ones: for example, layoutError is the same
        // LinearLayout as root, and rvLedger is the same RecyclerView as contentView.
        this.layoutError = root;
        this.layoutLoading = contentHolder;
        this.layoutPending = actionRow;
        this.layoutRange = divider;
        this.rvLedger = contentView;
        this.swipeRefresh = toggleView;
        this.tvError = valueView;
        this.tvForbidden = footerView;
        this.tvPending = hintView;
        this.tvRange = noteView;
        this.tvTotal = tipView;
    }

    /**
     * Fills only the final fields, so the layout-named fields stay null for objects built here.
     */
    public FormBinding(LinearLayout root, AppBarBinding headerView, TextView titleView, TextView subtitleView, TextView valueView,
                       TextView footerView, ImageView divider, StateEmptyBinding contentHolder, LinearLayout actionRow,
                       FlexboxLayout contentView, RecyclerView toggleView, TextView hintView, TextView noteView, TextView tipView, TextView stateView) {
        this.root = root;
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.divider = divider;
        this.contentHolder = contentHolder;
        this.actionRow = actionRow;
        this.contentView = contentView;
        this.toggleView = toggleView;
        this.hintView = hintView;
        this.noteView = noteView;
        this.tipView = tipView;
        this.stateView = stateView;
    }

    /**
     * Like the second constructor, this one leaves the layout-named fields null; its leading
     * layout argument is not stored.
     */
    public FormBinding(LinearLayout layout, AppBarBinding headerView, TextView titleView, TextView subtitleView,
                       TextView valueView, LinearLayout root, EditText contentView, LinearLayout actionRow,
                       LinearLayout divider, LinearLayout contentHolder, SwitchCompat toggleView, TextView footerView,
                       TextView hintView, TextView noteView, TextView tipView, TextView stateView) {
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.root = root;
        this.contentView = contentView;
        this.actionRow = actionRow;
        this.divider = divider;
        this.contentHolder = contentHolder;
        this.toggleView = toggleView;
        this.footerView = footerView;
        this.hintView = hintView;
        this.noteView = noteView;
        this.tipView = tipView;
        this.stateView = stateView;
    }
}
