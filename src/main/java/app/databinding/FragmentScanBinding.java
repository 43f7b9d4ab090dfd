/*
 * Carries the views of one inflated fragment_scan tree. The constructor stores each argument in
 * the final field of the same name, and it does no lookup or null check. Two members, layoutEmpty
 * and layoutManualAppbar, are bindings of their own rather than views, so their children are
 * reached one level deeper. etScanBarcode is the only mutable field; it starts null and stays so
 * until code outside assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import app.shared.AppBarBinding;
import binding2.StateEmptyBinding;

/** View binding of the layout fragment_scan: its root and the views the code looks up. */
public final class FragmentScanBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final ImageView btnConfirm;
    public final ImageView btnFlash;
    public final TextView btnManualEntry;
    public final LinearLayout btnPausedAd;
    public final LinearLayout btnPausedMember;
    public final ImageView ivScanMode;
    public final FrameLayout layoutCamera;
    public final FrameLayout layoutCameraPaused;
    public final LinearLayout layoutContributionHint;
    /**
     * An included empty-state layout, held as its own binding object.
     */
    public final StateEmptyBinding layoutEmpty;
    public final AppBarBinding layoutManualAppbar;
    public final LinearLayout layoutManualBar;
    public final FrameLayout layoutProductList;
    public final LinearLayout layoutQuickMode;
    public final LinearLayout layoutScanChips;
    public final LinearLayout layoutScanMode;
    public final LinearLayout layoutShelfMonitor;
    /**
     * The CameraX PreviewView that the camera preview is drawn on.
     */
    public final PreviewView previewView;
    public final RecyclerView rvProducts;
    /**
     * Also returned by getTitleView, so both names reach the same view.
     */
    public final TextView tvBarcodeBubble;
    public final TextView tvCameraPausedSubtitle;
    public final TextView tvCameraPausedTitle;
    public final TextView tvScanMode;
    /**
     * viewScanFrame and viewScanLaser are typed as plain View, so only View methods are available
     * on them without a cast.
     */
    public final View viewScanFrame;
    public final View viewScanLaser;

    /**
     * Takes 27 arguments whose order must match the fields. Swapping two of the same type, such as
     * two TextViews, still compiles but puts each view in the wrong field.
     */
    public FragmentScanBinding(LinearLayout root, ImageView btnBack, ImageView btnConfirm, ImageView btnFlash, TextView btnManualEntry, LinearLayout btnPausedAd, LinearLayout btnPausedMember, ImageView ivScanMode, FrameLayout layoutCamera, FrameLayout layoutCameraPaused, LinearLayout layoutContributionHint, StateEmptyBinding layoutEmpty, AppBarBinding layoutManualAppbar, LinearLayout layoutManualBar, FrameLayout layoutProductList, LinearLayout layoutQuickMode, LinearLayout layoutScanChips, LinearLayout layoutScanMode, LinearLayout layoutShelfMonitor, PreviewView previewView, RecyclerView rvProducts, TextView tvBarcodeBubble, TextView tvCameraPausedSubtitle, TextView tvCameraPausedTitle, TextView tvScanMode, View viewScanFrame, View viewScanLaser) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.btnFlash = btnFlash;
        this.btnManualEntry = btnManualEntry;
        this.btnPausedAd = btnPausedAd;
        this.btnPausedMember = btnPausedMember;
        this.ivScanMode = ivScanMode;
        this.layoutCamera = layoutCamera;
        this.layoutCameraPaused = layoutCameraPaused;
        this.layoutContributionHint = layoutContributionHint;
        this.layoutEmpty = layoutEmpty;
        this.layoutManualAppbar = layoutManualAppbar;
        this.layoutManualBar = layoutManualBar;
        this.layoutProductList = layoutProductList;
        this.layoutQuickMode = layoutQuickMode;
        this.layoutScanChips = layoutScanChips;
        this.layoutScanMode = layoutScanMode;
        this.layoutShelfMonitor = layoutShelfMonitor;
        this.previewView = previewView;
        this.rvProducts = rvProducts;
        this.tvBarcodeBubble = tvBarcodeBubble;
        this.tvCameraPausedSubtitle = tvCameraPausedSubtitle;
        this.tvCameraPausedTitle = tvCameraPausedTitle;
        this.tvScanMode = tvScanMode;
        this.viewScanFrame = viewScanFrame;
        this.viewScanLaser = viewScanLaser;
    }

    /** The barcode bubble, under the name the scan hint collector uses. */
    public TextView getTitleView() { return tvBarcodeBubble; }

    /** The barcode input the suggestion popup anchors to: the manual stock-in dialog's, while it is open. */
    public android.widget.EditText etScanBarcode;
}
