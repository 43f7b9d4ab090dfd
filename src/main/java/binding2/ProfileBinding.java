/*
 * Binds four different profile-like layouts to one set of fields, with one constructor per layout,
 * each filling every final field from differently typed arguments. Fields whose widget type varies
 * across the layouts are declared as View or Object. TextView fields may hold subclasses such as
 * SwitchCompat or EditText, so what a cast may assume depends on the constructor used. The second
 * and third constructors drop their leading LinearLayout and the fourth drops its
 * NestedScrollView; in those three, root comes from a separate LinearLayout argument. The
 * overloads differ by parameter types, so swapping two arguments of the same type still compiles
 * but binds the wrong view.
 */
package binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class ProfileBinding {
    public final LinearLayout root;
    public final TextView titleView;
    /**
     * A LinearLayout, TextView, LinearLayout or LinearLayout for the first through fourth
     * constructors.
     */
    public final View sectionView;
    /**
     * A FlexboxLayout, RecyclerView, ImageView or FrameLayout, in constructor order.
     */
    public final View chartView;
    /**
     * A LinearLayout, TextView, TextView or LinearLayout, in constructor order.
     */
    public final View footerView;
    public final TextView nameView;
    public final TextView emailView;
    public final TextView phoneView;
    public final TextView addressView;
    public final TextView statusView;
    /**
     * An ImageView from the first constructor, an AppBarBinding from the second and third, and a
     * FrameLayout from the fourth.
     */
    public final Object header;
    public final ImageView iconView;
    /**
     * A TextView, CheckBox, StateEmptyBinding or CheckBox, in constructor order; only the third
     * holds a binding rather than a view.
     */
    public final Object emptyState;
    public final ImageView avatarView;
    /**
     * A plain TextView, a SwitchCompat, an EditText or an EditText, in constructor order.
     */
    public final TextView countView;
    /**
     * A TextView from the first two constructors, a RecyclerView from the third and an EditText
     * from the fourth.
     */
    public final View dividerView;
    public final TextView actionView;

    public ProfileBinding(LinearLayout root, TextView titleView, ImageView iconView, ImageView avatarView, ImageView header, LinearLayout sectionView,
                          FlexboxLayout chartView, LinearLayout footerView, TextView nameView, TextView emailView, TextView phoneView,
                          TextView addressView, TextView statusView, TextView emptyState, TextView countView, TextView dividerView, TextView actionView) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.header = header;
        this.sectionView = sectionView;
        this.chartView = chartView;
        this.footerView = footerView;
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.statusView = statusView;
        this.emptyState = emptyState;
        this.countView = countView;
        this.dividerView = dividerView;
        this.actionView = actionView;
    }

    public ProfileBinding(LinearLayout layout, AppBarBinding header, TextView titleView, TextView nameView,
                          TextView emailView, ImageView iconView, CheckBox emptyState, ImageView avatarView,
                          LinearLayout root, RecyclerView chartView, SwitchCompat countView, TextView phoneView,
                          TextView addressView, TextView statusView, TextView dividerView, TextView actionView,
                          TextView sectionView, TextView footerView) {
        this.header = header;
        this.titleView = titleView;
        this.nameView = nameView;
        this.emailView = emailView;
        this.iconView = iconView;
        this.emptyState = emptyState;
        this.avatarView = avatarView;
        this.root = root;
        this.chartView = chartView;
        this.countView = countView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.statusView = statusView;
        this.dividerView = dividerView;
        this.actionView = actionView;
        this.sectionView = sectionView;
        this.footerView = footerView;
    }

    /**
     * The only constructor that passes a StateEmptyBinding as emptyState and a RecyclerView as
     * dividerView.
     */
    public ProfileBinding(LinearLayout layout, AppBarBinding header, ImageView iconView, ImageView avatarView,
                          TextView titleView, TextView nameView, TextView emailView, TextView phoneView,
                          TextView addressView, TextView statusView, EditText countView, ImageView chartView,
                          StateEmptyBinding emptyState, LinearLayout root, LinearLayout sectionView,
                          RecyclerView dividerView, TextView actionView, TextView footerView) {
        this.header = header;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.statusView = statusView;
        this.countView = countView;
        this.chartView = chartView;
        this.emptyState = emptyState;
        this.root = root;
        this.sectionView = sectionView;
        this.dividerView = dividerView;
        this.actionView = actionView;
        this.footerView = footerView;
    }

    /**
     * Here chartView and header are both FrameLayouts, and countView, dividerView and actionView
     * are all EditTexts.
     */
    public ProfileBinding(NestedScrollView scrollView, TextView titleView, TextView nameView, FrameLayout header,
                          TextView emailView, ImageView iconView, CheckBox emptyState, EditText countView,
                          EditText dividerView, EditText actionView, ImageView avatarView, FrameLayout chartView,
                          LinearLayout root, LinearLayout sectionView, LinearLayout footerView, TextView phoneView,
                          TextView addressView, TextView statusView) {
        this.titleView = titleView;
        this.nameView = nameView;
        this.header = header;
        this.emailView = emailView;
        this.iconView = iconView;
        this.emptyState = emptyState;
        this.countView = countView;
        this.dividerView = dividerView;
        this.actionView = actionView;
        this.avatarView = avatarView;
        this.chartView = chartView;
        this.root = root;
        this.sectionView = sectionView;
        this.footerView = footerView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.statusView = statusView;
    }
}
