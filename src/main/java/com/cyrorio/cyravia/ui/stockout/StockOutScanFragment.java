/*
 * Runs a stock-out scanning screen that either drives a camera preview or, in the view model's
 * manual mode, opens a barcode entry dialog instead. C inflates the layout into the binding, and L
 * must run after it because it reads that binding to wire listeners, the product adapter and a
 * coroutine that feeds view-model results into the adapter. The camera is bound from L and H only
 * when it is not started, manual mode is off and camera permission is present; otherwise L fires
 * the permission launcher built in the constructor. D undoes what L set up: it shuts down the
 * executor, releases the scan feedback and dismisses the dialog. It also nulls the binding, which
 * makes a later bindCamera call do nothing.
 */
package com.cyrorio.cyravia.ui.stockout;

import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.context.CameraResultCallback;
import app.context.DispatchRunnable;
import app.context.ToneHolder;

import app.media.ActionCallback;
import app.media.AnimatedDialog;
import app.media.DialogDismissClickListener;
import app.media.DialogPosition;

import androidx.camera.core.SurfaceOrientedMeteringPointFactory;

import D.e;

import F0.O_2;
import F0.t_2;


import H5.A_2;

import login.ViewTouchListener;


import app.scan.ScanProductAdapter;
import app.scan.InsetsListener;
import app.scan.SheetDismissListener;

import app.inventory.ui.ProductListAdapter;

import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;

import app.stockout.coroutines.StockOutScanClickListener;
import app.stockout.coroutines.StockOutScanCallback;
import app.stockout.coroutines.StockOutScanProvider;
import app.stockout.coroutines.ResultCollectorLauncher;
import app.stockout.coroutines.SubmitOrderRunner;
import app.stockout.coroutines.SearchTextWatcher;
import app.stockout.coroutines.StockOutScanViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import app.account2.SettingsStore;

import kotlin.Lazy;

import app.sync.SyncScheduler;

import app.shared.AppBarBinding;
import app.shared.ScanFeedback;
import app.shared.FocusHolder;
import app.shared.TaggedHolder;

import androidx.lifecycle.ViewModelLazy;

import app.kotlin.reflect.r_2;

import app.common.AppUtils;

import binding2.StateEmptyBinding;

import q0.D_2;

import app.helpers.ContextUtils;

public final class StockOutScanFragment extends Hilt_StockOutScanFragment {

    /**
     * View holder filled by C and set to null in D; bindCamera checks it for null before touching
     * the camera.
     */
    public FocusHolder binding;
    /**
     * Resolves StockOutScanViewModel on first getValue; the store, factory and extras producers
     * passed in all read one shared owner lazy.
     */
    public final ViewModelLazy viewModelProvider;
    @Inject public SettingsStore settingsRepository;
    @Inject public SyncScheduler syncScheduler;
    /**
     * Built in the constructor and fired from L with the camera permission when the permission
     * check does not return 0.
     */
    public final t_2 cameraPermissionLauncher;
    /**
     * Set back to null in D together with cameraStarted.
     */
    public Camera scanner;
    public final StockOutScanProvider scanCallback;
    /**
     * Single-thread executor created in L; D calls shutdown, which refuses new tasks but lets
     * already queued ones finish.
     */
    public ExecutorService executor;
    /**
     * Guard read by H and bindCamera so the camera is not bound twice; D resets it to false so a
     * newly built view can bind again.
     */
    public boolean cameraStarted;
    /**
     * Created in L from a Context and the settings store; D releases its tone generator and
     * cancels its vibrator.
     */
    public ScanFeedback scanFeedback;

    /** The manual entry dialog last shown, dismissed in D. */
    private AnimatedDialog manualDialog;

    public StockOutScanFragment() {
        // ownerProducer is wrapped once into ownerLazy, and that single lazy is handed to the
        // store, extras and factory producers, so all three resolve against the same owner.
        ShelfLifeProviderLambda ownerProducer = new ShelfLifeProviderLambda(13, this);
        Lazy ownerLazy = e.A(new ShelfLifeProviderLambda(14, ownerProducer));
        kotlin.reflect.KClass viewModelClass = r_2.a(StockOutScanViewModel.class);
        ShelfLifeOwnerLambda storeProducer = new ShelfLifeOwnerLambda(ownerLazy, 11);
        ShelfLifeOwnerLambda extrasProducer = new ShelfLifeOwnerLambda(ownerLazy, 12);
        OwnerStoreProvider factoryProducer = new OwnerStoreProvider(this, 3, ownerLazy);
        this.viewModelProvider = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        O_2 permissionContract = new O_2(3);
        CameraResultCallback callback = new CameraResultCallback(18, this);
        this.cameraPermissionLauncher = O(callback, permissionContract);
        this.scanCallback = new StockOutScanProvider(this, 1);
    }

    /**
     * The metering point factory describes a surface 1 wide and 1 tall, so the point (0.5, 0.5) is
     * its exact center, whatever the real preview size.
     */
    public static void focusCameraAtCenter(Camera boundCamera) {
        PointF viewPoint = new PointF(0.5f, 0.5f);
        float x = viewPoint.x;
        float y = viewPoint.y;
        // The builder gets no explicit metering mode, so the library's default modes apply to this
        // center point.
        boundCamera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(x, y)).build());
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller decides where the returned root is attached.
        View root = inflater.inflate(R.layout.fragment_stock_out_scan, container, false);
        // id always holds the view currently being looked up. If any lookup returns null, the
        // nesting falls through with that id, so the exception names the missing view. For
        // example, a layout without rv_products ends with id equal to R.id.rv_products.
        int id = R.id.btn_back;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_back);
                        if (btnBack != null) {
                            id = R.id.btn_confirm;
                            ImageView confirmBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_confirm);
                            if (confirmBtn != null) {
                                id = R.id.btn_flash;
                                ImageView flashBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_flash);
                                if (flashBtn != null) {
                                    id = R.id.btn_manual_entry;
                                    TextView btnManualEntry = (TextView) ViewBindings.findChildViewById(root, R.id.btn_manual_entry);
                                    if (btnManualEntry != null) {
                                        id = R.id.iv_quick_mode;
                                        ImageView scanModeIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_quick_mode);
                                        if (scanModeIcon != null) {
                                            id = R.id.layout_camera;
                                            FrameLayout cameraLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_camera);
                                            if (cameraLayout != null) {
                                                id = R.id.layout_empty;
                                                View emptyLayoutView = ViewBindings.findChildViewById(root, R.id.layout_empty);
                                                if (emptyLayoutView != null) {
                                                    // The included empty-state layout is wrapped in its
                                                    // own binding so its message view can be set in L.
                                                    StateEmptyBinding stateEmptyBinding = StateEmptyBinding.bind(emptyLayoutView);
                                                    id = R.id.layout_manual_appbar;
                                                    View manualAppbarView = ViewBindings.findChildViewById(root, R.id.layout_manual_appbar);
                                                    if (manualAppbarView != null) {
                                                        AppBarBinding manualAppbarBinding = AppBarBinding.bind(manualAppbarView);
                                                        id = R.id.layout_manual_bar;
                                                        // layout_manual_bar must exist for inflation to
                                                        // succeed, but it is not kept in the binding.
                                                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_manual_bar) != null) {
                                                            id = R.id.layout_quick_mode;
                                                            LinearLayout layoutQuickMode = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_quick_mode);
                                                            if (layoutQuickMode != null) {
                                                                id = R.id.layout_scan_mode;
                                                                LinearLayout layoutScanMode = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_scan_mode);
                                                                if (layoutScanMode != null) {
                                                                    id = R.id.preview_view;
                                                                    PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(root, R.id.preview_view);
                                                                    if (previewView != null) {
                                                                        id = R.id.rv_products;
                                                                        RecyclerView productRecycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_products);
                                                                        if (productRecycler != null) {
                                                                            id = R.id.tv_barcode_bubble;
                                                                            TextView tvBarcodeBubble = (TextView) ViewBindings.findChildViewById(root, R.id.tv_barcode_bubble);
                                                                            if (tvBarcodeBubble != null) {
                                                                                id = R.id.tv_scan_mode;
                                                                                TextView scanModeLabel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_scan_mode);
                                                                                if (scanModeLabel != null) {
                                                                                    // The layout root must be a LinearLayout, or this
                                                                                    // cast throws ClassCastException.
                                                                                    LinearLayout rootLayout = (LinearLayout) root;
                                                                                    this.binding = new FocusHolder(
                                                                                            rootLayout,
                                                                                            btnBack,
                                                                                            confirmBtn,
                                                                                            flashBtn,
                                                                                            btnManualEntry,
                                                                                            cameraLayout,
                                                                                            stateEmptyBinding,
                                                                                            manualAppbarBinding,
                                                                                            layoutQuickMode,
                                                                                            layoutScanMode,
                                                                                            previewView,
                                                                                            productRecycler,
                                                                                            tvBarcodeBubble,
                                                                                            scanModeLabel);
                                                                                    return rootLayout;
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
        // Reached only when a required child was null, with id naming that child.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void D() {
        // The expedited sync is requested only when the activity is finishing. A configuration
        // change does not request one, because isFinishing is false then.
        super.D();
        Activity activity = i();
        if (activity != null) {
            if (activity.isFinishing()) {
                SyncScheduler syncScheduler = this.syncScheduler;
                syncScheduler.enqueueExpediteSync();
            }
        }
        if (this.manualDialog != null) {
            this.manualDialog.dismiss();
            // Clearing the field after dismissing makes a repeated D call skip the dialog.
            this.manualDialog = null;
        }
        // Resetting these lets bindCamera run again if a new view is created later.
        this.cameraStarted = false;
        this.scanner = null;
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
        ScanFeedback scanFeedback = this.scanFeedback;
        if (scanFeedback != null) {
            // Releasing the ToneGenerator frees its native audio resources; the null checks cover
            // feedback that was built without a generator or vibrator.
            ToneGenerator toneGenerator = (ToneGenerator) ((ToneHolder) scanFeedback.toneHolder).toneGenerator;
            if (toneGenerator != null) {
                toneGenerator.release();
            }
            Vibrator vibrator = (Vibrator) scanFeedback.vibrator;
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
        // With the binding null, a camera-provider callback still pending cannot reach
        // bindCamera's binding work, because bindCamera checks for null first.
        this.binding = null;
    }

    @Override
    public final void H() {
        super.H();
        // All three conditions must hold: the camera is not yet started, the screen is not in
        // manual mode, and camera permission exists. So a screen whose camera is not running binds
        // it here without asking for permission again.
        if (!this.cameraStarted && !getViewModel().manualMode) {
            if (ContextUtils.hasCameraPermission(this)) {
                bindCamera();
            }
        }
    }

    @Override
    public final void L(View view, Bundle savedInstanceState) {
        ImageView btnBack = (ImageView) binding.btnBack;
        ImageView btnConfirm = (ImageView) binding.btnConfirm;
        LinearLayout layoutScanMode = (LinearLayout) binding.layoutScanMode;
        // Only the back button, confirm button and scan-mode bar are passed to the insets listener
        // on the root, so system-bar insets adjust those views and nothing else.
        List insetViews = l5.k_2.S(new View[]{btnBack, btnConfirm, layoutScanMode});
        TaggedHolder focusableViews = new TaggedHolder(insetViews);
        LinearLayout root = (LinearLayout) binding.root;
        InsetsListener insetsListener = new InsetsListener(focusableViews, 1);
        D_2.u(root, insetsListener);
        // A new executor is made on each L call, matching the shutdown in D.
        this.executor = Executors.newSingleThreadExecutor();
        Context requireContext = R();
        this.scanFeedback = new ScanFeedback(requireContext, this.settingsRepository);
        ((ImageView) binding.btnBack).setOnClickListener(new StockOutScanClickListener(this, 6));
        ((ImageView) binding.btnConfirm).setOnClickListener(new StockOutScanClickListener(this, 7));
        ((TextView) binding.tvScanMode).setText(R.string.stock_out_scan_mode);
        // In manual mode the camera frame is set to 8 (GONE), and the manual app bar and its
        // buttons are set to 0 (VISIBLE) with a confirm action.
        if (getViewModel().manualMode) {
            ((FrameLayout) binding.layoutCamera).setVisibility(8);
            ((StatusBarInsetLinearLayout) ((AppBarBinding) binding.layoutManualAppbar).root).setVisibility(0);
            ((ImageView) ((AppBarBinding) binding.layoutManualAppbar).btnBack).setVisibility(0);
            ((TextView) ((AppBarBinding) binding.layoutManualAppbar).tvTitle).setText(R.string.manual_stock_out_title);
            ((ImageView) ((AppBarBinding) binding.layoutManualAppbar).btnAction).setVisibility(0);
            ((ImageView) ((AppBarBinding) binding.layoutManualAppbar).btnAction).setImageResource(R.drawable.ic_done);
            ImageView btnAction = (ImageView) ((AppBarBinding) binding.layoutManualAppbar).btnAction;
            String string = p(R.string.confirm);
            btnAction.setContentDescription(string);
            ((AppBarBinding) binding.layoutManualAppbar).actionWord.setText(R.string.confirm);
            ((ImageView) ((AppBarBinding) binding.layoutManualAppbar).btnBack).setOnClickListener(new StockOutScanClickListener(this, 0));
            ((ImageView) ((AppBarBinding) binding.layoutManualAppbar).btnAction).setOnClickListener(new StockOutScanClickListener(this, 1));
        }
        TextView btnManualEntry = (TextView) binding.btnManualEntry;
        // The same entry button carries a different label in manual and camera modes, but the same
        // listener in both.
        int entryLabel = getViewModel().manualMode ? R.string.manual_page_action_out : R.string.entry_manual_out;
        btnManualEntry.setText(entryLabel);
        ((TextView) binding.btnManualEntry).setOnClickListener(new StockOutScanClickListener(this, 2));
        ((StateEmptyBinding) binding.layoutEmpty).tvMessage.setText(R.string.manual_empty_out);
        // The callbacks differ only by their int argument. Arguments 0 to 3 go to the adapter in
        // that order, and argument 4 is used by the manual entry dialog.
        StockOutScanCallback onAdjustQuantity = new StockOutScanCallback(this, 0);
        StockOutScanCallback onDeleteItem = new StockOutScanCallback(this, 1);
        StockOutScanCallback onQuickAdjustQuantity = new StockOutScanCallback(this, 2);
        StockOutScanCallback onSelectMatch = new StockOutScanCallback(this, 3);
        ScanProductAdapter productAdapter = new ScanProductAdapter(onAdjustQuantity, onDeleteItem, onQuickAdjustQuantity, onSelectMatch, null, 16);
        RecyclerView recyclerView = (RecyclerView) binding.rvProducts;
        R();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding.rvProducts).setAdapter(productAdapter);
        ((RecyclerView) binding.rvProducts).setItemAnimator(null);
        ((LinearLayout) binding.layoutQuickMode).setSelected((Boolean) getViewModel().quickMode.a.getValue());
        ((LinearLayout) binding.layoutQuickMode).setOnClickListener(new StockOutScanClickListener(this, 3));
        ((TextView) binding.tvBarcodeBubble).setOnClickListener(new StockOutScanClickListener(this, 4));
        ((ImageView) binding.torchButton).setOnClickListener(new StockOutScanClickListener(this, 5));
        ((PreviewView) binding.previewView).setOnTouchListener(new ViewTouchListener(2, this));
        kotlinx.coroutines.CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(r());
        // The collector receives the same productAdapter the list shows, so results it gathers act
        // on the visible rows.
        A_2.n(lifecycleScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultCollectorLauncher(this, productAdapter).run((kotlin.coroutines.Continuation) c), 3);
        if (getViewModel().manualMode) {
            // The dialog opens only on a fresh start; a restored instance does not open it a
            // second time.
            if (savedInstanceState == null) {
                showManualEntryDialog();
            }
        } else {
            // A result of 0 binds the camera at once; any other result asks for the camera
            // permission through the launcher.
            int camera = r1.e.i(R(), "android.permission.CAMERA");
            if (camera == 0) {
                bindCamera();
            } else {
                cameraPermissionLauncher.a("android.permission.CAMERA");
            }
        }
    }

    public final StockOutScanViewModel getViewModel() {
        // ViewModelLazy caches after the first call, so every call returns the same view model
        // instance.
        return (StockOutScanViewModel) viewModelProvider.getValue();
    }

    public final void openStockOutResult() {
        // A null id means no stock-out record exists yet, so the user gets a toast instead of the
        // result screen.
        Long saleRecordId = (Long) getViewModel().saleRecordId.a.getValue();
        if (saleRecordId != null) {
            SyncScheduler syncScheduler = this.syncScheduler;
            // A sync is queued before the result screen opens, on the same path as D's finishing
            // check.
            syncScheduler.enqueueExpediteSync();
            Intent intent = AppUtils.createStockOutResultIntent(R(), saleRecordId);
            W(intent);
            return;
        }
        String string = p(R.string.stock_out_scan_first);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(R(), string, 0);
        toast.show();
    }

    public final void showManualEntryDialog() {
        Context context = R();
        kotlinx.coroutines.CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(r());
        SubmitOrderRunner onConfirmClick = new SubmitOrderRunner(this, null);
        StockOutScanCallback stockOutScanCallback = new StockOutScanCallback(this, 4);
        // The dialog is built before inflation so its inflater, tied to the dialog's context, can
        // inflate the content.
        AnimatedDialog animatedDialog = new AnimatedDialog(context, DialogPosition.CENTER, 28);
        LayoutInflater layoutInflater = animatedDialog.getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.dialog_manual_stock_out, (ViewGroup) null, false);
        // Same required-view pattern as C: id tracks the lookup in progress and names the missing
        // view in the exception below.
        int id = R.id.btn_manual_out_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_manual_out_cancel);
        if (btnCancel != null) {
            id = R.id.et_manual_out_barcode;
            EditText etBarcode = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_manual_out_barcode);
            if (etBarcode != null) {
                id = R.id.rv_manual_matches;
                RecyclerView rvMatches = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_manual_matches);
                if (rvMatches != null) {
                    id = R.id.tv_manual_no_match;
                    TextView tvNoMatch = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_manual_no_match);
                    if (tvNoMatch != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        TaggedHolder binding = new TaggedHolder(linearLayout, btnCancel, etBarcode, rvMatches, tvNoMatch);
                        animatedDialog.setContentView(linearLayout);
                        // Ref holders let the text watcher, the match callback and the dismiss
                        // listener share mutable flags. suppressNext is shared by the watcher and
                        // the dismiss listener, and matchedFound by the match callback and the
                        // watcher.
                        final kotlin.jvm.internal.Ref.BooleanRef suppressNext = new kotlin.jvm.internal.Ref.BooleanRef();
                        kotlin.jvm.internal.Ref.BooleanRef matchedFound = new kotlin.jvm.internal.Ref.BooleanRef();
                        ActionCallback onAttack = new ActionCallback(matchedFound, binding, animatedDialog, stockOutScanCallback, 2);
                        ProductListAdapter matchAdapter = new ProductListAdapter(onAttack);
                        RecyclerView recyclerView = rvMatches;
                        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                        rvMatches.setAdapter(matchAdapter);
                        // The same cancel flag goes to the text watcher and the dismiss
                        // listener, so dismissing acts on the watcher's state.
                        final kotlin.jvm.internal.Ref.ObjectRef cancel = new kotlin.jvm.internal.Ref.ObjectRef();
                        SearchTextWatcher textWatcher = new SearchTextWatcher(
                                cancel,
                                matchAdapter,
                                binding,
                                lifecycleScope,
                                suppressNext,
                                matchedFound,
                                onConfirmClick);
                        etBarcode.addTextChangedListener(textWatcher);
                        // Cancel only dismisses the dialog, which then runs the dismiss listener
                        // below.
                        btnCancel.setOnClickListener(new DialogDismissClickListener(animatedDialog, 26));
                        // The dismiss listener gets the same suppressNext and cancel objects as
                        // the watcher, so closing the dialog by any route acts on the watcher's
                        // state.
                        animatedDialog.setOnDismissListener(new SheetDismissListener(suppressNext, cancel, 1));
                        animatedDialog.show();
                        // Kept so D can dismiss it; showing another dialog replaces the reference.
                        this.manualDialog = animatedDialog;
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bindCamera() {
        // Does nothing when the camera is already started or after D has cleared the binding.
        if (!this.cameraStarted) {
            if (this.binding != null) {
                com.google.common.util.concurrent.ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> future = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(R());
                DispatchRunnable onProviderReady = new DispatchRunnable(this, 18, future);
                // The listener runs on the main executor, so the work it dispatches once the
                // provider is ready runs on the UI thread.
                future.addListener(onProviderReady, androidx.core.content.ContextCompat.getMainExecutor(R()));
            }
        }
    }

    /** A message id from the view model (product missing or archived, stock-out refused), shown as a toast. */
    public final void showError(Object messageRes, ScanProductAdapter adapter) {
        // Collector variant 1 is used for message ids; handleScanEvent uses variant 0 for
        // over-stock events.
        new app.stockout.coroutines.StockOutDialogCollector(this, 1).emit(messageRes, null);
    }

    /** An over-stock scan asks whether to stock out anyway; a barcode stocked out is highlighted in the list. */
    public final void handleScanEvent(Object event, ScanProductAdapter adapter) {
        // Any event that is not OverStock must be a String barcode, or the cast below throws
        // ClassCastException.
        if (event instanceof app.inventory.OverStock) {
            new app.stockout.coroutines.StockOutDialogCollector(this, 0).emit(event, null);
        } else {
            adapter.highlightedBarcode = (String) event;
            // A full data-set change redraws every row, so the previously highlighted row loses
            // its highlight too.
            adapter.notifyDataSetChanged();
        }
    }
}
