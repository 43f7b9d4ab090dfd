/*
 * Runs the barcode scan screen. It inflates and checks the scan layout, attaches listeners to the
 * controls, and then either starts a CameraX preview or, in manual-only mode, opens a manual
 * stock-in dialog. Shared state lives in the ScanViewModel that the constructor resolves lazily.
 * Its flows (camera paused, quick mode, shelf monitor, record id, shelf-life groups) are read
 * while views are set up, and two coroutines run ScanLifecycleCollector and AdStateTask. The
 * camera path runs from the permission check in L, or from the check in H, into startCamera, which
 * waits on a camera-provider future on the main executor. C must run before L, because L reads
 * binding with no null check; D releases the dialog, executor, tone and vibration resources and
 * ends by nulling binding, which makes later startCamera calls return early.
 */
package com.cyrorio.cyravia.ui.scan;


import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.context.DispatchRunnable;
import app.context.PostedAction;
import app.context.ToneHolder;

import app.media.ActionClickListener;
import app.media.AnimatedDialog;
import app.media.DialogDismissClickListener;
import app.media.DialogPosition;
import app.media.ExtractorFunction;
import app.media.UnitPicker;
import app.media.UnitStyle;


import D.e;

import F0.O_2;
import F0.t_2;

import app.shelflife.FragmentActionInvoker;
import app.shelflife.DeferredActionRunner;

import app.ledger.collect.ViewModelFactoryProvider;

import app.owner.DefaultFactoryProducer;

import app.inventory.ui.ProductListAdapter;

import H5.A_2;

import login.ViewTouchListener;
import login.NavProvider;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.scan.SearchTextWatcher;
import app.scan.ManualAddClickListener;
import app.scan.ProductPickCallback;
import app.scan.ScanDialogOpener;
import app.scan.RemoteFetchTask;
import app.scan.ScanActivityResultCallback;
import app.scan.ScanCodeQueryRunner;
import app.scan.ScanFragmentClickListener;
import app.scan.InsetsListener;
import app.scan.ScanLifecycleCollectorKt;
import app.scan.ScanEventHandler;
import app.scan.BarcodeScanCallback;
import app.scan.ArchiveFillCallback;
import app.scan.SymbolLookup;
import app.scan.SymbolSearch;
import app.scan.ScanMode;
import app.scan.MultiSelectClickListener;
import app.scan.PopupDismissListener;
import app.scan.ScanProductAdapter;
import app.scan.AdStateTaskKt;
import app.scan.ScanResultHandler;
import app.scan.ScanViewModel;
import app.scan.ScanFragmentAction;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;
import com.cyrorio.cyravia.ui.stockin.StockInResultActivity;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;

import app.database.migration.SyncQueueDao;
import app.dialog.DialogManualStockInBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account2.SettingsStore;

import app.av.AVFrame;

import app.hilt.util.StockDialogs;

import app.inventory.ShelfLifeUnit;

import app.picker.ImagePicker;

import app.policy.QuotaState;

import app.common.AppUtils;

import app.shared.DbUtil;

import kotlin.Lazy;

import app.sync.SyncScheduler;

import app.databinding.FragmentScanBinding;
import binding2.ShelfLifeUnitBinding;
import binding2.StateEmptyBinding;

import q0.D_2;

import app.shared.AppBarBinding;
import app.shared.ScanFeedback;
import app.shared.FullScreenAdCallback;
import app.shared.TaggedHolder;
import app.shared.UiUtils;

import app.stocktake2.RewardedShelfRepository;
import app.stocktake2.ImageUploader;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Camera, feedback, executor and dialog handles are mutable fields that L and
 * showManualStockInDialog create and D releases. Controls are wired to small listener classes that
 * each take this fragment and an integer, a different integer for each control. To change what a
 * tap does, follow that listener class together with the integer passed here.
 */
public final class ScanFragment extends Hilt_ScanFragment {

    public RewardedShelfRepository unlockBatchWithAd;

    /**
     * Passed with the context into the ScanFeedback constructor in L; it has no other use in these
     * methods.
     */
    public SettingsStore settingsRepository;

    /**
     * Asked for an expedited sync in two places: from D when the host activity is finishing, and
     * in openStockInResult just before the result intent is started.
     */
    public SyncScheduler syncScheduler;

    /**
     * Set only at the end of C, once every required child has been found; D sets it back to null.
     * startCamera treats null as "no view" and returns, but L and the other methods read it
     * directly and would throw if it were null.
     */
    public FragmentScanBinding binding;

    /**
     * D null-checks it before cancelling, since it may never have been created, and then drops the
     * reference.
     */
    public ValueAnimator laserAnimator;

    /**
     * Passed to ScanDialogOpener, the image-button handler of each manual stock-in dialog,
     * together with the picker and the coroutine scope.
     */
    public ImageUploader uploadProductImage;

    public StockQueries stockQueries;

    public FullScreenAdCallback shelfUnitSelector;

    public StockOperations stockOperations;

    /** The batch gate (stock repository and batch unlock checker) the injector hands in. */
    public FullScreenAdCallback expiryDatePicker;

    /**
     * Holds three callbacks bound to the most recent manual dialog and its shared holders.
     * showManualStockInDialog replaces it on every call, and D sets it to null at the same point
     * that it dismisses the dialog.
     */
    public TaggedHolder manualDialogCallbacks;

    /** The manual stock-in dialog last shown, dismissed in D. */
    private AnimatedDialog manualDialog;

    /**
     * Created fresh in each L call as a single-thread executor and shut down in D, so each view
     * gets its own instance and a shut-down executor is not reused.
     */
    public ExecutorService executor;

    /**
     * Built in L from the context and settingsRepository. D reaches into it to release its
     * ToneGenerator (held inside a ToneHolder) and to cancel its Vibrator, checking each for null
     * first.
     */
    public ScanFeedback scanFeedback;

    /**
     * Both H and startCamera return without starting the camera while this is true. D resets it to
     * false, so a start left pending when the view went away cannot block the next view.
     */
    public boolean pendingCameraStart;

    /**
     * D clears it so the next view does not keep a handle from the previous camera session.
     */
    public Camera camera;

    public ProcessCameraProvider cameraProvider;

    public boolean flashOn;
    // The barcode suggestion popup (app/scan/SuggestionPopupTask.kt): its list, view and window, hidden while a result shows.
    public boolean isResultShown;
    public app.inventory.ui.ProductListAdapter suggestionAdapter;
    public app.databinding.SuggestionPopupBinding suggestPopupBinding;
    public android.widget.PopupWindow suggestPopup;

    /**
     * Starts as Boolean.FALSE; as a state flow it keeps only the latest value and hands it to each
     * new collector.
     */
    public final MutableStateFlow batchUnlockState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Resolves ScanViewModel through the store, factory and extras producers built in the
     * constructor. Nothing is created until getScanViewModel first reads it.
     */
    public final ViewModelLazy viewModel;

    /**
     * One picker is shared by every manual dialog. ScanDialogOpener uses it for the image button,
     * and the dismiss listener also receives it.
     */
    public final ImagePicker imagePicker;
    /**
     * Registered in the constructor with contract O_2(4); results go to ScanActivityResultCallback
     * kind 0.
     */
    public final t_2 activityLauncher;
    /**
     * Used in L to request the camera permission; results go to ScanActivityResultCallback kind 1,
     * and onCameraPermissionGranted then calls startCamera.
     */
    public final t_2 permissionLauncher;
    public final ScanFragmentAction backPressedCallback;

    /**
     * Everything here happens while the fragment object is built. ownerProducer wraps this
     * fragment, and e.A turns a second NavProvider around it into a Lazy owner. Both
     * ViewModelFactoryProvider instances (kinds 25 and 26) and the DefaultFactoryProducer share
     * that owner, so store, extras and factory all come from the same owner.
     */
    public ScanFragment() {
        NavProvider ownerProducer = new NavProvider(24, this);
        Lazy owner = e.A(new NavProvider(25, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ScanViewModel.class);
        ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(owner, 25);
        ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(owner, 26);
        DefaultFactoryProducer factoryProducer = new DefaultFactoryProducer(this, owner, 25);
        // Only the lazy holder is created here; the view model itself comes into being on the
        // first getValue call.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.imagePicker = new ImagePicker(this);
        O_2 activityContract = new O_2(4);
        // Both launchers are registered through O inside the constructor and kept as final fields,
        // so every later request goes through these two instances.
        this.activityLauncher = O(new ScanActivityResultCallback(this, 0), activityContract);
        O_2 permissionContract = new O_2(3);
        this.permissionLauncher = O(new ScanActivityResultCallback(this, 1), permissionContract);
        this.backPressedCallback = new ScanFragmentAction(this, 0);
    }

    // Starts focus and metering at the centre of the preview.
    public static void setCenterFocus(Camera camera) {
        // The factory spans 1.0 by 1.0, so normalized coordinates map directly: (0.5, 0.5) is the
        // centre of the surface whatever the preview's pixel size is.
        PointF center = new PointF(0.5F, 0.5F);
        float x = center.x;
        float y = center.y;
        androidx.camera.core.MeteringPoint point = new androidx.camera.core.SurfaceOrientedMeteringPointFactory(1.0F, 1.0F).createPoint(x, y);
        androidx.camera.core.CameraControl cameraControl = camera.getCameraControl();
        // The builder with only a point defaults to auto-focus, auto-exposure and
        // auto-white-balance, so all three meter at that centre point.
        cameraControl.startFocusAndMetering(new androidx.camera.core.FocusMeteringAction.Builder(point).build());
    }

    /**
     * Inflates fragment_scan without attaching it and then looks up each required child in a fixed
     * order. Before each lookup, i is set to that child's id, so if a lookup returns null the
     * final throw names the first missing view. Some children (the quick-mode and shelf-monitor
     * icons, the paused-actions row, the contribution hint and the two paused labels) are checked
     * only for presence and are not kept in the binding.
     */
    @Override
    public final View C(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the view is only returned and is not added to viewGroup here.
        View inflate = inflater.inflate(R.layout.fragment_scan, viewGroup, false);
        int i = R.id.btn_back;
        ImageView btnBack = (ImageView) DbUtil.findChildViewById(R.id.btn_back, inflate);
        if (btnBack != null) {
            i = R.id.btn_confirm;
            ImageView btnConfirm = (ImageView) DbUtil.findChildViewById(R.id.btn_confirm, inflate);
            if (btnConfirm != null) {
                i = R.id.btn_flash;
                ImageView btnFlash = (ImageView) DbUtil.findChildViewById(R.id.btn_flash, inflate);
                if (btnFlash != null) {
                    i = R.id.btn_manual_entry;
                    TextView btnManualEntry = (TextView) DbUtil.findChildViewById(R.id.btn_manual_entry, inflate);
                    if (btnManualEntry != null) {
                        i = R.id.btn_paused_ad;
                        LinearLayout btnPausedAd = (LinearLayout) DbUtil.findChildViewById(R.id.btn_paused_ad, inflate);
                        if (btnPausedAd != null) {
                            i = R.id.btn_paused_member;
                            LinearLayout btnPausedMember = (LinearLayout) DbUtil.findChildViewById(R.id.btn_paused_member, inflate);
                            if (btnPausedMember != null) {
                                i = R.id.iv_quick_mode;
                                // Presence-only check: the layout must contain this icon, but
                                // FragmentScanBinding receives no reference to it.
                                if ((ImageView) DbUtil.findChildViewById(R.id.iv_quick_mode, inflate) != null) {
                                    i = R.id.iv_scan_mode;
                                    ImageView ivScanMode = (ImageView) DbUtil.findChildViewById(R.id.iv_scan_mode, inflate);
                                    if (ivScanMode != null) {
                                        i = R.id.iv_shelf_monitor;
                                        if ((ImageView) DbUtil.findChildViewById(R.id.iv_shelf_monitor, inflate) != null) {
                                            i = R.id.layout_camera;
                                            FrameLayout layoutCamera = (FrameLayout) DbUtil.findChildViewById(R.id.layout_camera, inflate);
                                            if (layoutCamera != null) {
                                                i = R.id.layout_camera_paused;
                                                FrameLayout layoutCameraPaused = (FrameLayout) DbUtil.findChildViewById(R.id.layout_camera_paused, inflate);
                                                if (layoutCameraPaused != null) {
                                                    i = R.id.layout_contribution_hint;
                                                    LinearLayout layoutContributionHint = (LinearLayout) DbUtil.findChildViewById(R.id.layout_contribution_hint, inflate);
                                                    if (layoutContributionHint != null) {
                                                        i = R.id.layout_empty;
                                                        View emptyView = DbUtil.findChildViewById(R.id.layout_empty, inflate);
                                                        if (emptyView != null) {
                                                            // The empty-state view is wrapped in its own
                                                            // StateEmptyBinding before it goes into
                                                            // FragmentScanBinding; the app bar below is wrapped
                                                            // in an AppBarBinding the same way.
                                                            StateEmptyBinding emptyState = StateEmptyBinding.bind(emptyView);
                                                            i = R.id.layout_manual_appbar;
                                                            View appBarView = DbUtil.findChildViewById(R.id.layout_manual_appbar, inflate);
                                                            if (appBarView != null) {
                                                                AppBarBinding appBar = AppBarBinding.bind(appBarView);
                                                                i = R.id.layout_manual_bar;
                                                                LinearLayout layoutManualBar = (LinearLayout) DbUtil.findChildViewById(R.id.layout_manual_bar, inflate);
                                                                if (layoutManualBar != null) {
                                                                    i = R.id.layout_paused_actions;
                                                                    // Presence-only check, like the quick-mode icon: the
                                                                    // paused-actions row must exist but is not bound.
                                                                    if ((LinearLayout) DbUtil.findChildViewById(R.id.layout_paused_actions, inflate) != null) {
                                                                        i = R.id.layout_product_list;
                                                                        FrameLayout layoutProductList = (FrameLayout) DbUtil.findChildViewById(R.id.layout_product_list, inflate);
                                                                        if (layoutProductList != null) {
                                                                            i = R.id.layout_quick_mode;
                                                                            LinearLayout layoutQuickMode = (LinearLayout) DbUtil.findChildViewById(R.id.layout_quick_mode, inflate);
                                                                            if (layoutQuickMode != null) {
                                                                                i = R.id.layout_scan_chips;
                                                                                LinearLayout layoutScanChips = (LinearLayout) DbUtil.findChildViewById(R.id.layout_scan_chips, inflate);
                                                                                if (layoutScanChips != null) {
                                                                                    i = R.id.layout_scan_mode;
                                                                                    LinearLayout layoutScanMode = (LinearLayout) DbUtil.findChildViewById(R.id.layout_scan_mode, inflate);
                                                                                    if (layoutScanMode != null) {
                                                                                        i = R.id.layout_shelf_monitor;
                                                                                        LinearLayout layoutShelfMonitor = (LinearLayout) DbUtil.findChildViewById(R.id.layout_shelf_monitor, inflate);
                                                                                        if (layoutShelfMonitor != null) {
                                                                                            i = R.id.preview_view;
                                                                                            PreviewView previewView = (PreviewView) DbUtil.findChildViewById(R.id.preview_view, inflate);
                                                                                            if (previewView != null) {
                                                                                                i = R.id.rv_products;
                                                                                                RecyclerView rvProducts = (RecyclerView) DbUtil.findChildViewById(R.id.rv_products, inflate);
                                                                                                if (rvProducts != null) {
                                                                                                    i = R.id.tv_barcode_bubble;
                                                                                                    TextView tvBarcodeBubble = (TextView) DbUtil.findChildViewById(R.id.tv_barcode_bubble, inflate);
                                                                                                    if (tvBarcodeBubble != null) {
                                                                                                        i = R.id.tv_camera_paused_subtitle;
                                                                                                        TextView tvCameraPausedSubtitle = (TextView) DbUtil.findChildViewById(R.id.tv_camera_paused_subtitle, inflate);
                                                                                                        if (tvCameraPausedSubtitle != null) {
                                                                                                            i = R.id.tv_camera_paused_title;
                                                                                                            TextView tvCameraPausedTitle = (TextView) DbUtil.findChildViewById(R.id.tv_camera_paused_title, inflate);
                                                                                                            if (tvCameraPausedTitle != null) {
                                                                                                                i = R.id.tv_contribution_hint;
                                                                                                                // The three presence-only text checks that follow
                                                                                                                // (contribution hint, paused ad label, paused member
                                                                                                                // label) only guard against a layout missing those
                                                                                                                // views.
                                                                                                                if ((TextView) DbUtil.findChildViewById(R.id.tv_contribution_hint, inflate) != null) {
                                                                                                                    i = R.id.tv_paused_ad_label;
                                                                                                                    if ((TextView) DbUtil.findChildViewById(R.id.tv_paused_ad_label, inflate) != null) {
                                                                                                                        i = R.id.tv_paused_member_label;
                                                                                                                        if ((TextView) DbUtil.findChildViewById(R.id.tv_paused_member_label, inflate) != null) {
                                                                                                                            i = R.id.tv_scan_mode;
                                                                                                                            TextView tvScanMode = (TextView) DbUtil.findChildViewById(R.id.tv_scan_mode, inflate);
                                                                                                                            if (tvScanMode != null) {
                                                                                                                                i = R.id.view_scan_frame;
                                                                                                                                View scanFrame = DbUtil.findChildViewById(R.id.view_scan_frame, inflate);
                                                                                                                                if (scanFrame != null) {
                                                                                                                                    i = R.id.view_scan_laser;
                                                                                                                                    View scanLaser = DbUtil.findChildViewById(R.id.view_scan_laser, inflate);
                                                                                                                                    if (scanLaser != null) {
                                                                                                                                        // The root is cast to LinearLayout, so changing the
                                                                                                                                        // root element of fragment_scan means changing this
                                                                                                                                        // cast and the binding's root type.
                                                                                                                                        LinearLayout root = (LinearLayout) inflate;
                                                                                                                                        // Arguments are positional and must stay in the
                                                                                                                                        // order of FragmentScanBinding's constructor;
                                                                                                                                        // swapping two views of the same type would compile
                                                                                                                                        // but bind the wrong widget.
                                                                                                                                        this.binding = new FragmentScanBinding(root, btnBack, btnConfirm, btnFlash, btnManualEntry, btnPausedAd, btnPausedMember, ivScanMode, layoutCamera, layoutCameraPaused, layoutContributionHint, emptyState, appBar, layoutManualBar, layoutProductList, layoutQuickMode, layoutScanChips, layoutScanMode, layoutShelfMonitor, previewView, rvProducts, tvBarcodeBubble, tvCameraPausedSubtitle, tvCameraPausedTitle, tvScanMode, scanFrame, scanLaser);
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                                        return root;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i still holds that view's id. If every
        // view up to the preview was found but preview_view was not, the message names
        // preview_view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Undoes what L and showManualStockInDialog set up. It stops the laser animation, possibly
     * requests a sync, drops and dismisses the manual dialog, unregisters the tutorial anchors,
     * resets camera state, shuts the executor, releases feedback hardware and finally nulls
     * binding.
     */
    @Override
    public final void D() {
        super.D();
        ValueAnimator valueAnimator = this.laserAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.laserAnimator = null;
        Activity activity = i();
        // i() is null-checked first. The sync is requested only when the host activity is
        // finishing, not on every run of D.
        if (activity != null && activity.isFinishing()) {
            this.syncScheduler.enqueueExpediteSync();
        }
        // The callbacks and the dialog are dropped together, so no stored callback keeps pointing
        // at a dialog that D has dismissed.
        this.manualDialogCallbacks = null;
        if (this.manualDialog != null) {
            this.manualDialog.dismiss();
            this.manualDialog = null;
        }
        // These names must match the two registered in L; TutorialManager's scan_hit flag is then
        // reset to false for the next view.
        TutorialAnchors.unregisterAnchor("scan_preview");
        TutorialAnchors.unregisterAnchor("scan_confirm");
        TutorialManager.setFlag("scan_hit", false);
        // Without this reset, a start left pending when the view went away would make H and
        // startCamera skip the camera on the next view.
        this.pendingCameraStart = false;
        this.camera = null;
        ExecutorService executor = this.executor;
        if (executor != null) {
            // shutdown lets tasks already queued finish but rejects new ones; L creates a fresh
            // executor next time.
            executor.shutdown();
        }
        ScanFeedback feedback = this.scanFeedback;
        if (feedback != null) {
            // The tone generator sits inside a ToneHolder, and both it and the vibrator may be
            // null, so each is checked before release or cancel.
            ToneGenerator toneGenerator = (ToneGenerator) ((ToneHolder) feedback.toneHolder).toneGenerator;
            if (toneGenerator != null) {
                toneGenerator.release();
            }
            Vibrator vibrator = (Vibrator) feedback.vibrator;
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
        // Done last. After this, startCamera returns at its binding check, while direct reads of
        // binding elsewhere would throw.
        this.binding = null;
    }

    /**
     * Calls super.H() first, then applies the start checks: no pending start, not manual-only, and
     * AVFrame.canResumeCamera(this) returning true.
     */
    @Override
    public final void H() {
        super.H();
        // Skipped while a start is already pending, and in manual-only mode, which hides the camera.
        // startCamera also returns early when there is no view or the camera is paused, so this
        // call cannot bind twice.
        if (!this.pendingCameraStart && !getScanViewModel().manualOnly && AVFrame.canResumeCamera(this)) {
            startCamera();
        }
    }

    /**
     * Builds the screen on the inflated view in a fixed order: insets, executor and feedback,
     * click wiring, tutorial anchors, visibility by mode, product list, toggles, two coroutines,
     * and finally the camera start or the manual dialog. It assumes C has set binding and reads it
     * without a null check throughout.
     */
    @Override
    public final void L(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The back button, confirm button and scan-mode row become the targets of InsetsListener
        // kind 0, which is attached to the root.
        View[] insetViews = new View[3];
        insetViews[0] = this.binding.btnBack;
        insetViews[1] = this.binding.btnConfirm;
        insetViews[2] = this.binding.layoutScanMode;
        List insetList = l5.k_2.S(insetViews);
        TaggedHolder insetTargets = new TaggedHolder(insetList);
        LinearLayout root = this.binding.root;
        InsetsListener insetsListener = new InsetsListener(insetTargets, 0);
        D_2.u(root, insetsListener);

        // One executor per view, matching the shutdown in D; ScanFeedback is rebuilt per view for
        // the same reason.
        this.executor = Executors.newSingleThreadExecutor();
        this.scanFeedback = new ScanFeedback(R(), this.settingsRepository);
        // Back is ScanFragmentClickListener kind 8 and confirm is kind 9; the other controls below
        // use kinds 0, 1 and 4 to 7, and the manual back button uses 10.
        this.binding.btnBack.setOnClickListener(new ScanFragmentClickListener(this, 8));
        this.binding.btnConfirm.setOnClickListener(new ScanFragmentClickListener(this, 9));

        // Posting to the scan frame's message queue makes PostedAction kind 24 run on a later pass
        // of the main looper, outside L itself.
        this.binding.viewScanFrame.post(new PostedAction(24, this));

        LinkedHashMap linkedHashMap = TutorialAnchors.anchors;
        // Registered under the names scan_preview and scan_confirm, which D unregisters by the
        // same strings.
        TutorialAnchors.registerAnchor(this.binding.layoutCamera, "scan_preview");
        TutorialAnchors.registerAnchor(this.binding.btnConfirm, "scan_confirm");

        // scanOnly reduces the screen to the camera: the confirm row (the confirm button's
        // parent), product list, chips, shelf monitor, quick mode, manual bar and contribution
        // hint are set to GONE (8).
        if (getScanViewModel().scanOnly) {
            ((View) this.binding.btnConfirm.getParent()).setVisibility(8); // the confirm button with its word
            ((FrameLayout) this.binding.layoutProductList).setVisibility(8);
            this.binding.layoutScanChips.setVisibility(8);
            this.binding.layoutShelfMonitor.setVisibility(8);
            this.binding.layoutQuickMode.setVisibility(8);
            this.binding.layoutManualBar.setVisibility(8);
            this.binding.layoutContributionHint.setVisibility(8);
        }

        // manualOnly hides the camera frame and turns the shared app bar into a titled bar: the
        // back button is kind 10, and the action button, showing ic_done with a "confirm"
        // description and word, is kind 0.
        if (getScanViewModel().manualOnly) {
            this.binding.layoutCamera.setVisibility(8);
            ((StatusBarInsetLinearLayout) ((AppBarBinding) this.binding.layoutManualAppbar).root).setVisibility(0);
            ((ImageView) ((AppBarBinding) this.binding.layoutManualAppbar).navButton).setVisibility(0);
            ((TextView) ((AppBarBinding) this.binding.layoutManualAppbar).titleView).setText(R.string.manual_stock_in_title);
            ((ImageView) ((AppBarBinding) this.binding.layoutManualAppbar).actionButton).setVisibility(0);
            ((ImageView) ((AppBarBinding) this.binding.layoutManualAppbar).actionButton).setImageResource(R.drawable.ic_done);
            ((ImageView) ((AppBarBinding) this.binding.layoutManualAppbar).actionButton).setContentDescription(p(R.string.confirm));
            ((AppBarBinding) this.binding.layoutManualAppbar).actionWord.setText(R.string.confirm);
            ((ImageView) ((AppBarBinding) this.binding.layoutManualAppbar).navButton).setOnClickListener(new ScanFragmentClickListener(this, 10));
            ((ImageView) ((AppBarBinding) this.binding.layoutManualAppbar).actionButton).setOnClickListener(new ScanFragmentClickListener(this, 0));
        }
        // Applies the scanOnly rule again and also sets VISIBLE (0) otherwise, so the final state
        // does not depend on the layout's default value.
        this.binding.layoutManualBar.setVisibility(getScanViewModel().scanOnly ? 8 : 0);
        // The same button opens manual entry in both modes; in manualOnly mode only its label
        // changes. Its tap goes to kind 1.
        this.binding.btnManualEntry.setText(getScanViewModel().manualOnly ? R.string.manual_page_action_in : R.string.entry_manual_in);
        this.binding.btnManualEntry.setOnClickListener(new ScanFragmentClickListener(this, 1));
        ((StateEmptyBinding) this.binding.layoutEmpty).messageView.setText(R.string.manual_empty_in);
        TextView scanModeText = this.binding.tvScanMode;
        // Maps ScanMode by ordinal: 0 is stock-in, 1 is lookup, 2 is rescan. A fourth constant
        // would reach NoWhenBranchMatchedException, so any new mode needs a label here.
        int ordinal = getScanViewModel().scanMode.ordinal();
        int modeText;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                modeText = R.string.scan_mode_rescan;
            } else {
                modeText = R.string.scan_mode_lookup;
            }
        } else {
            modeText = R.string.scan_mode_stock_in;
        }
        // The mode icon that follows is shown only in LOOKUP mode and is GONE in the other two.
        scanModeText.setText(modeText);
        ((ImageView) this.binding.ivScanMode).setVisibility(getScanViewModel().scanMode == ScanMode.LOOKUP ? 0 : 8);

        // Row callbacks are ScanResultHandler kinds 0 to 4 (tap, edit, minus, plus, action). They
        // are passed by position, so their order must follow ScanProductAdapter's parameters.
        ScanResultHandler tapHandler = new ScanResultHandler(this, 0);
        ScanResultHandler editHandler = new ScanResultHandler(this, 1);
        ScanResultHandler minusHandler = new ScanResultHandler(this, 2);
        ScanResultHandler plusHandler = new ScanResultHandler(this, 3);
        ScanResultHandler actionHandler = new ScanResultHandler(this, 4);
        ScanProductAdapter productAdapter = new ScanProductAdapter(tapHandler, editHandler, minusHandler, plusHandler, actionHandler, 32);
        RecyclerView productList = (RecyclerView) this.binding.rvProducts;
        R();
        // Vertical orientation (1), not reversed.
        productList.setLayoutManager(new LinearLayoutManager(productList.getContext(), 1, false));
        ((RecyclerView) this.binding.rvProducts).setAdapter(productAdapter);
        ((RecyclerView) this.binding.rvProducts).setItemAnimator(null);

        // Seeds the quick-mode selected state from the flow's current value once. This line does
        // not follow later changes; taps go to kind 4.
        this.binding.layoutQuickMode.setSelected(((Boolean) getScanViewModel().quickModeEnabled.a.getValue()).booleanValue());
        this.binding.layoutQuickMode.setOnClickListener(new ScanFragmentClickListener(this, 4));

        // The shelf monitor follows the same scanOnly rule and is seeded from its flag in the same
        // one-time way; taps go to kind 5.
        this.binding.layoutShelfMonitor.setVisibility(getScanViewModel().scanOnly ? 8 : 0);
        this.binding.layoutShelfMonitor.setSelected(((Boolean) getScanViewModel().shelfMonitorEnabled.a.getValue()).booleanValue());
        this.binding.layoutShelfMonitor.setOnClickListener(new ScanFragmentClickListener(this, 5));

        // The barcode bubble is kind 6 and flash is kind 7; touches on the preview go to
        // ViewTouchListener kind 1 instead of a click listener.
        this.binding.tvBarcodeBubble.setOnClickListener(new ScanFragmentClickListener(this, 6));
        ((ImageView) this.binding.btnFlash).setOnClickListener(new ScanFragmentClickListener(this, 7));
        ((PreviewView) this.binding.previewView).setOnTouchListener(new ViewTouchListener(1, this));

        // Runs ScanLifecycleCollector, delivering to ScanEventHandler kind 6, inside the lifecycle
        // scope obtained from r().
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null, (kotlin.jvm.functions.Function2) (s, c) -> ScanLifecycleCollectorKt.ScanLifecycleCollector(new ScanEventHandler(this, 6), this, (kotlin.coroutines.Continuation) c), 3);

        ScanViewModel scanViewModel = getScanViewModel();
        // AdStateTask is started in the view model's own scope rather than in the fragment's, so
        // it is tied to the view model and not to this view.
        A_2.n(ViewModelKt.getViewModelScope(scanViewModel), null, (adScope, adContinuation) -> AdStateTaskKt.AdStateTask(scanViewModel, (kotlin.coroutines.Continuation) adContinuation), 3);

        // Camera modes compare the permission result with 0 (PERMISSION_GRANTED) and either start
        // now or ask through permissionLauncher. The method then returns in both cases, so the
        // manual dialog is opened only in manualOnly mode.
        if (!getScanViewModel().manualOnly) {
            if (UiUtils.checkPermission(R(), "android.permission.CAMERA") == 0) {
                startCamera();
            } else {
                this.permissionLauncher.a("android.permission.CAMERA");
            }
            return;
        }
        // In manualOnly mode the dialog opens only on a fresh start. When saved state exists, for
        // example after a rotation, it is not reopened here.
        if (savedInstanceState != null) {
            return;
        }
        showManualStockInDialog();
    }

    /**
     * Every call goes through ViewModelLazy, which creates the view model on first use and returns
     * the same instance afterwards.
     */
    public final ScanViewModel getScanViewModel() {
        return (ScanViewModel) this.viewModel.getValue();
    }

    public final void openStockInResult() {
        // A record id exists only after a scan has produced one. When it is null, the scan_first
        // toast is shown with duration 0 (LENGTH_SHORT) and nothing else happens.
        Long id = (Long) getScanViewModel().recordIdFlow.a.getValue();
        if (id == null) {
            String message = p(R.string.scan_first);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            Toast.makeText(R(), message, 0).show();
            return;
        }
        // The sync is requested before the result screen is started, and the result intent is then
        // built for this id and passed to W.
        this.syncScheduler.enqueueExpediteSync();
        W(StockDialogs.stockInResultIntent(R(), id));
    }

    /**
     * Shows the quota limit dialog. Its title is found by the resource name scan_inbound through
     * UiUtils.getStringRes. The call also passes the rewarded ad state, whether the ad gateway is
     * visible, and ScanFragmentAction kinds 4 and 5 as its two actions.
     */
    public final void showInboundConfirm(QuotaState quota, boolean isShelfMode) {
        Context context = R();
        String title = p(UiUtils.getStringRes("scan_inbound"));
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        AppUtils.showQuotaLimitDialog(
                context, quota, title,
                isShelfMode,
                LifecycleOwnerKt.getLifecycleScope(r()),
                getScanViewModel().rewardedAdState,
                getScanViewModel().commerceRepository.getAdGateway().isVisible(),
                new ScanFragmentAction(this, 4),
                new ScanFragmentAction(this, 5)
        );
    }

    /**
     * Builds a new manual stock-in dialog on each call. Helpers for querying, scanning, symbol
     * lookup and search, and remote fetching come first. The dialog layout is then checked child
     * by child, tracking i as in C, so a missing child throws with its id. After that, one set of
     * shared holders is handed to all of the dialog's listeners.
     */
    public final void showManualStockInDialog() {
        Context context = R();
        // The current list of shelf-life groups is read once and given to both the tag row and the
        // multi-select handler.
        List groups = (List) getScanViewModel().shelfLifeFlow.a.getValue();
        androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(r());
        ImageUploader uploader = this.uploadProductImage;
        ScanCodeQueryRunner queryRunner = new ScanCodeQueryRunner(this, null);
        ScanFragmentAction scanAction = new ScanFragmentAction(this, 2);
        ScanFragmentAction appliedAction = new ScanFragmentAction(this, 3);
        SymbolLookup symbolLookup = new SymbolLookup(this, null);
        SymbolSearch symbolSearch = new SymbolSearch(this, null);
        RemoteFetchTask fetchTask = new RemoteFetchTask(0, this, null);
        FragmentActionInvoker onSaved = new FragmentActionInvoker(3, this);
        ImagePicker picker = this.imagePicker;
        AnimatedDialog dialog = new AnimatedDialog(context, DialogPosition.CENTER, 28);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_manual_stock_in, null, false);
        int i = R.id.btn_manual_cancel;
        TextView cancelButton = (TextView) DbUtil.findChildViewById(R.id.btn_manual_cancel, view);
        if (cancelButton != null) {
            i = R.id.btn_manual_group;
            FrameLayout groupButton = (FrameLayout) DbUtil.findChildViewById(R.id.btn_manual_group, view);
            if (groupButton != null) {
                i = R.id.btn_manual_image;
                FrameLayout imageButton = (FrameLayout) DbUtil.findChildViewById(R.id.btn_manual_image, view);
                if (imageButton != null) {
                    i = R.id.btn_manual_save;
                    TextView saveButton = (TextView) DbUtil.findChildViewById(R.id.btn_manual_save, view);
                    if (saveButton != null) {
                        i = R.id.btn_manual_scan;
                        ImageView scanButton = (ImageView) DbUtil.findChildViewById(R.id.btn_manual_scan, view);
                        if (scanButton != null) {
                            i = R.id.et_manual_barcode;
                            EditText barcodeInput = (EditText) DbUtil.findChildViewById(R.id.et_manual_barcode, view);
                            if (barcodeInput != null) {
                                i = R.id.et_manual_memo;
                                EditText memoInput = (EditText) DbUtil.findChildViewById(R.id.et_manual_memo, view);
                                if (memoInput != null) {
                                    i = R.id.et_manual_name;
                                    EditText nameInput = (EditText) DbUtil.findChildViewById(R.id.et_manual_name, view);
                                    if (nameInput != null) {
                                        i = R.id.et_manual_remark;
                                        EditText remarkInput = (EditText) DbUtil.findChildViewById(R.id.et_manual_remark, view);
                                        if (remarkInput != null) {
                                            i = R.id.et_manual_shelf_life;
                                            EditText shelfLifeInput = (EditText) DbUtil.findChildViewById(R.id.et_manual_shelf_life, view);
                                            if (shelfLifeInput != null) {
                                                i = R.id.iv_manual_image;
                                                ImageView imageView = (ImageView) DbUtil.findChildViewById(R.id.iv_manual_image, view);
                                                if (imageView != null) {
                                                    i = R.id.iv_manual_image_badge;
                                                    // Presence-only checks: the image badge and the
                                                    // dialog footer must exist, but
                                                    // DialogManualStockInBinding does not keep them.
                                                    if ((ImageView) DbUtil.findChildViewById(R.id.iv_manual_image_badge, view) != null) {
                                                        i = R.id.layout_dialog_footer;
                                                        if ((LinearLayout) DbUtil.findChildViewById(R.id.layout_dialog_footer, view) != null) {
                                                            i = R.id.layout_manual_group_tags;
                                                            FlexboxLayout groupTags = (FlexboxLayout) DbUtil.findChildViewById(R.id.layout_manual_group_tags, view);
                                                            if (groupTags != null) {
                                                                i = R.id.layout_manual_shelf_unit;
                                                                View shelfUnitView = DbUtil.findChildViewById(R.id.layout_manual_shelf_unit, view);
                                                                if (shelfUnitView != null) {
                                                                    // The shelf-life unit row is wrapped in its own
                                                                    // ShelfLifeUnitBinding, whose three unit views feed
                                                                    // the unit picker below.
                                                                    ShelfLifeUnitBinding shelfUnit = ShelfLifeUnitBinding.bind(shelfUnitView);
                                                                    i = R.id.tv_manual_internal_code;
                                                                    TextView internalCodeView = (TextView) DbUtil.findChildViewById(R.id.tv_manual_internal_code, view);
                                                                    if (internalCodeView != null) {
                                                                        LinearLayout root = (LinearLayout) view;
                                                                        // Arguments are positional and must follow
                                                                        // DialogManualStockInBinding's constructor order.
                                                                        DialogManualStockInBinding dialogBinding = new DialogManualStockInBinding(root, cancelButton, groupButton, imageButton, saveButton, scanButton, barcodeInput, memoInput, nameInput, remarkInput, shelfLifeInput, imageView, groupTags, shelfUnit, internalCodeView);
                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                        dialog.setContentView(root);
                                                                        // These Ref holders are shared by reference among
                                                                        // the listeners below, so a value stored by one of
                                                                        // them is visible to all the others. The dismiss
                                                                        // listener receives dialogActive, debounceJob,
                                                                        // lookupResult and lookupJob, and the save and fill
                                                                        // callbacks read selectedImage.
                                                                        kotlin.jvm.internal.Ref.BooleanRef dialogActive = new kotlin.jvm.internal.Ref.BooleanRef();
                                                                        kotlin.jvm.internal.Ref.ObjectRef selectedImage = new kotlin.jvm.internal.Ref.ObjectRef();
                                                                        kotlin.jvm.internal.Ref.BooleanRef internalCodeMode = new kotlin.jvm.internal.Ref.BooleanRef();
                                                                        kotlin.jvm.internal.Ref.ObjectRef lookupResult = new kotlin.jvm.internal.Ref.ObjectRef();
                                                                        kotlin.jvm.internal.Ref.ObjectRef lookupJob = new kotlin.jvm.internal.Ref.ObjectRef();
                                                                        kotlin.jvm.internal.Ref.ObjectRef debounceJob = new kotlin.jvm.internal.Ref.ObjectRef();
                                                                        List unitOptions = UnitPicker.backgroundIds;
                                                                        TextView firstUnit = shelfUnit.firstUnitView;
                                                                        TextView secondUnit = shelfUnit.secondUnitView;
                                                                        TextView thirdUnit = shelfUnit.thirdUnitView;
                                                                        ExtractorFunction labelFunction = new ExtractorFunction(2);
                                                                        // Builds one picker from the three unit views,
                                                                        // starting on ShelfLifeUnit.DAY in the green-gray
                                                                        // style. unitHandle wraps its selection function and
                                                                        // unit callback, and the save, barcode and archive
                                                                        // callbacks all receive this handle.
                                                                        FullScreenAdCallback unitSelector = UnitPicker.buildUnitPicker(firstUnit, secondUnit, thirdUnit, ShelfLifeUnit.DAY, UnitStyle.GREEN_GRAY, labelFunction);
                                                                        app.shared.ShelfUnitSelector unitHandle = new app.shared.ShelfUnitSelector((kotlin.jvm.functions.Function0) unitSelector.selection, (kotlin.jvm.functions.Function1) unitSelector.unitCallback);
                                                                        // 8dp corner radius for the product image
                                                                        float cornerRadius = context.getResources().getDisplayMetrics().density * 8.0F;
                                                                        // At a density of 3.0 the radius is 24 px. The image
                                                                        // area is drawn first while selectedImage is still
                                                                        // null.
                                                                        UiUtils.renderManualImage(selectedImage, dialogBinding, cornerRadius);
                                                                        ProductListAdapter refreshCallback = new ProductListAdapter(new ProductPickCallback(internalCodeMode, dialogBinding, selectedImage, lookupResult, cornerRadius));
                                                                        // Every edit of the barcode text goes to
                                                                        // SearchTextWatcher, which gets the debounce and
                                                                        // lookup job holders, the scope, queryRunner and
                                                                        // refreshCallback along with the shared state.
                                                                        barcodeInput.addTextChangedListener(new SearchTextWatcher(internalCodeMode, debounceJob, lookupResult, scope, dialogActive, queryRunner, dialogBinding, refreshCallback, lookupJob, context));
                                                                        // The scan icon runs ScanFragmentAction kind 2.
                                                                        scanButton.setOnClickListener(view1 -> scanAction.invoke());
                                                                        // The internal-code label gives fetchTask, the scope
                                                                        // and the shared holders to ManualAddClickListener.
                                                                        // The save button uses the same class with a
                                                                        // different argument list.
                                                                        internalCodeView.setOnClickListener(new ManualAddClickListener(scope, fetchTask, dialogActive, context, internalCodeMode, dialogBinding, lookupResult));
                                                                        imageButton.setOnClickListener(new ScanDialogOpener(context, selectedImage, cornerRadius, picker, scope, uploader));
                                                                        // Groups chosen in this dialog. The tag row, the
                                                                        // multi-select picker and the save handler all share
                                                                        // this one list.
                                                                        ArrayList selectedGroups = new ArrayList<>();
                                                                        UiUtils.bindGroupTags(context, dialogBinding, selectedGroups, groups);
                                                                        groupButton.setOnClickListener(new MultiSelectClickListener(context, dialogBinding, selectedGroups, groups));
                                                                        // Save receives the binding, unit handle, chosen
                                                                        // groups, image holder, the dialog itself and
                                                                        // onSaved (FragmentActionInvoker kind 3).
                                                                        saveButton.setOnClickListener(new ManualAddClickListener(dialogBinding, context, unitHandle, selectedGroups, selectedImage, dialog, onSaved));
                                                                        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 22));
                                                                        // The dismiss listener receives the active flag,
                                                                        // both job holders, the lookup result and the
                                                                        // picker, which are the holders the async listeners
                                                                        // above also use.
                                                                        dialog.setOnDismissListener(new PopupDismissListener(dialogActive, debounceJob, lookupResult, lookupJob, picker));
                                                                        dialog.show();
                                                                        // Stored only after show(), so that D can dismiss
                                                                        // it; the callbacks that follow are stored with it.
                                                                        this.manualDialog = dialog;
                                                                        // Three callbacks share this dialog's holders.
                                                                        // DeferredActionRunner gets dialogActive and the
                                                                        // dialog. BarcodeScanCallback gets symbolSearch,
                                                                        // symbolLookup, appliedAction and unitHandle.
                                                                        // ArchiveFillCallback gets the active flag, binding,
                                                                        // unitHandle and the image holder.
                                                                        this.manualDialogCallbacks = new TaggedHolder(new DeferredActionRunner(dialogActive, 6, dialog),
                                                                                new BarcodeScanCallback(internalCodeMode, dialogBinding, lookupResult, scope, symbolSearch,
                                                                                        dialogActive, selectedImage, symbolLookup, appliedAction, context, cornerRadius, unitHandle),
                                                                                new ArchiveFillCallback(dialogActive, dialogBinding, unitHandle, selectedImage, cornerRadius));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a dialog lookup returned null; i names that child, in the same way as
        // the throw in C.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** The camera permission was granted: start the preview. */
    public final void onCameraPermissionGranted() {
        startCamera();
    }

    /**
     * Asks for the camera provider only when no start is pending, a view exists and the view model
     * does not report the camera as paused. Completion is handled by DispatchRunnable kind 13, so
     * that work runs on the main executor and not on the thread that completes the future.
     */
    public final void startCamera() {
        if (this.pendingCameraStart || this.binding == null || ((Boolean) getScanViewModel().cameraPaused.a.getValue()).booleanValue()) {
            return;
        }
        // Per Guava's contract, addListener runs the listener once the future completes, or right
        // away if it has already completed.
        com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> future = AppUtils.getSingletonFuture(R());
        DispatchRunnable listener = new DispatchRunnable(this, 13, future);
        Executor executor = UiUtils.getMainExecutor(R());
        future.addListener(listener, executor);
    }


    /** Whether the manual stock-in dialog was open when a submit began (ScanFragmentAction kind 4), so it can be shown again. */
    public boolean resumeManualDialog;
    /** A stock-in launch waiting for the quota ad: ScanEventHandler launches it once when the ad grants, then clears it. */
    public boolean torchEnabled;

    /** getScanViewModel() under the name the shared dispatchers (DeferredActionRunner, FragmentActionInvoker) call. */
    public final ScanViewModel getViewModel() {
        return getScanViewModel();
    }
}
