/*
 * Runs the stocktake counting screen: a camera preview for scanning above a list of counted items,
 * with its data read from DraftViewModel. The constructor prepares the view-model holder, the list
 * adapter, the camera-permission launcher and a count handler. onCreateView builds the binding,
 * and onViewCreated wires the buttons, the list and the preview, starts a lifecycle-bound
 * collector, and then either starts the camera or asks for permission. startCamera can be reached
 * from onViewCreated, onResume or the permission result, so cameraStarted and the binding check
 * guard it. onDestroyView releases per-view resources so the next view starts fresh.
 */
package com.cyrorio.cyravia.ui.stocktake;

import androidx.viewbinding.ViewBindings;
import app.context.CameraResultCallback;
import app.context.DispatchRunnable;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import app.context.ToneHolder;


import fragment.ChangeObserver;
import androidx.lifecycle.LifecycleOwner;
import fragment.RequestPermissionContract;
import F0.t_2;

import androidx.lifecycle.LifecycleOwnerKt;


import coroutines.CoroutineLauncher;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;

import app.stocktake.CountAdapter;
import app.stocktake.DraftViewModel;
import app.stocktake.StocktakeClickListener;
import app.stocktake.StocktakeCountCallback;
import app.stocktake.StocktakeCountCallback;
import app.stocktake.StocktakeLifecycleCollector;

import android.graphics.PointF;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;

import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import defaults.CoroutineDefaults;

import flow.ArraysKt;

import app.shared.DbUtil;
import app.shared.TaggedHolder;

import app.scan.InsetsListener;

import login.ViewTouchListener;

import util.ContextUtils;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.core.content.ContextCompat;

import viewcompat.TagHolder;

import app.stocktake.FragmentFeedbackBinding;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 盘点计数页：相机预览扫码 + 条目列表，数据来自 [DraftViewModel]。
 */
public final class StocktakeCountFragment extends Hilt_StocktakeCountFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView. Every use in onViewCreated asserts it is
     * non-null, while startCamera treats null as "no view, do nothing".
     */
    public FragmentFeedbackBinding binding;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created. The answer to the request goes to the CameraResultCallback built
     * with this fragment.
     */
    public final t_2 permissionLauncher1;
    /**
     * Holds the DraftViewModel lookup; getViewModel reads its value, so the view model is resolved
     * on first access rather than during construction.
     */
    public final StockInItemDao viewModel$delegate;
    /**
     * The bound camera, dropped in onDestroyView together with cameraStarted.
     */
    public Camera camera;
    /**
     * Guards startCamera and onResume against binding the camera twice; onDestroyView resets it to
     * false so a recreated view can start the camera again.
     */
    public boolean cameraStarted;
    /**
     * One adapter lives for the whole fragment lifetime and is attached to each new RecyclerView
     * in onViewCreated.
     */
    public final CountAdapter adapter;
    /** adapter under the name the click and update handlers read. */
    public final CountAdapter countAdapter;
    /**
     * Created per view in onViewCreated and released in onDestroyView; the ToneGenerator inside it
     * may be null, which onDestroyView checks before releasing.
     */
    public ToneHolder toneHolder;
    /**
     * A single-thread executor created per view in onViewCreated and shut down and nulled in
     * onDestroyView, so work queued on it belongs to one view.
     */
    public ExecutorService executor;
    public final StocktakeCountCallback countHandler;

    /**
     * Builds the DraftViewModel holder from a chain of lambdas, with the second one wrapped in a
     * Lazy so it is computed once. It then creates the adapter, registers the permission launcher
     * and builds the count handler.
     */
    public StocktakeCountFragment() {
        ShelfLifeProviderLambda backStackEntry = new ShelfLifeProviderLambda(19, this);
        Lazy backStackEntry2 = CoroutineDefaults.lazy(new ShelfLifeProviderLambda(20, backStackEntry));
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(DraftViewModel.class);
        this.viewModel$delegate = new StockInItemDao(orCreateKotlinClass, new ShelfLifeOwnerLambda(backStackEntry2, 15), new OwnerStoreProvider(this, 5, backStackEntry2), new ShelfLifeOwnerLambda(backStackEntry2, 16));
        this.adapter = new CountAdapter(CountAdapter.ITEM_CALLBACK);
        this.countAdapter = this.adapter;
        RequestPermissionContract permissionContract = new RequestPermissionContract(3);
        t_2 registerForActivityResult = registerForActivityResult(new CameraResultCallback(19, this), permissionContract);
        this.permissionLauncher1 = registerForActivityResult;
        this.countHandler = new StocktakeCountCallback(this, 0);
    }

    public final DraftViewModel getViewModel() {
        return (DraftViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A draft id of zero or less means there is nothing to count, so the host activity is
        // closed. None of the executor, tone holder or view wiring is set up in that case, and
        // onDestroyView copes with those fields being null.
        if (getViewModel().draftId <= 0L) {
            requireActivity().finish();
            return;
        }
        this.executor = Executors.newSingleThreadExecutor();
        this.toneHolder = new ToneHolder(19);
        FragmentFeedbackBinding fragmentFeedbackBinding = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding);
        // The back and done buttons are collected into a TaggedHolder that the root's
        // window-insets listener receives.
        List list = ArraysKt.asList(new ImageView[]{(ImageView) fragmentFeedbackBinding.btnBack, (ImageView) fragmentFeedbackBinding.btnDone});
        TaggedHolder taggedHolder = new TaggedHolder(list);
        FragmentFeedbackBinding fragmentFeedbackBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding2);
        LinearLayout root = (LinearLayout) fragmentFeedbackBinding2.root;
        InsetsListener insetsListener = new InsetsListener(taggedHolder, 2);
        TagHolder.setOnApplyWindowInsetsListener(root, insetsListener);
        FragmentFeedbackBinding fragmentFeedbackBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding3);
        ((ImageView) fragmentFeedbackBinding3.btnBack).setOnClickListener(new StocktakeClickListener(this, 0));
        FragmentFeedbackBinding fragmentFeedbackBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding4);
        ((ImageView) fragmentFeedbackBinding4.btnDone).setOnClickListener(new StocktakeClickListener(this, 1));
        FragmentFeedbackBinding fragmentFeedbackBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding5);
        ((RecyclerView) fragmentFeedbackBinding5.rvItems).setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentFeedbackBinding fragmentFeedbackBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding6);
        ((RecyclerView) fragmentFeedbackBinding6.rvItems).setAdapter(this.adapter);
        FragmentFeedbackBinding fragmentFeedbackBinding7 = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding7);
        ((RecyclerView) fragmentFeedbackBinding7.rvItems).setItemAnimator(null);
        FragmentFeedbackBinding fragmentFeedbackBinding8 = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding8);
        ((ImageView) fragmentFeedbackBinding8.btnFlash).setOnClickListener(new StocktakeClickListener(this, 2));
        FragmentFeedbackBinding fragmentFeedbackBinding9 = this.binding;
        Intrinsics.checkNotNull(fragmentFeedbackBinding9);
        ((PreviewView) fragmentFeedbackBinding9.previewView).setOnTouchListener(new ViewTouchListener(3, this));
        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, and the next onViewCreated launches a new one.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> StocktakeLifecycleCollector.INSTANCE.collectWhileStarted(this, (kotlin.coroutines.Continuation) c), 3);
        // A result of 0, Android's PERMISSION_GRANTED value, starts the camera now. Otherwise the
        // permission request is launched, and the callback registered in the constructor handles
        // the answer.
        if (DbUtil.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0) {
            startCamera();
        } else {
            this.permissionLauncher1.launch("android.permission.CAMERA");
        }
        OnBackPressedDispatcher backDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        StocktakeCountCallback stocktakeCountCallback = new StocktakeCountCallback(this, 1);
        Intrinsics.checkNotNullParameter(backDispatcher, "<this>");
        // Registering with the view lifecycle owner removes the back callback when the view is
        // destroyed, so a recreated view does not stack extra callbacks.
        backDispatcher.addCallback(viewLifecycleOwner, new ChangeObserver(3, stocktakeCountCallback, false));
    }

    public final void startCamera() {
        // Returns early when the camera is already started or the view is gone, since binding the
        // camera needs the preview view.
        if (this.cameraStarted || this.binding == null) {
            return;
        }
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(requireContext());
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 19, providerFuture);
        // The provider future's listener runs on the main thread, where DispatchRunnable gets this
        // fragment and the future once the provider is ready.
        providerFuture.addListener(dispatchRunnable, ContextCompat.getMainExecutor(requireContext()));
    }

    /** 对焦到预览中心点。 */
    public static void focusCenter(Camera boundCamera) {
        // With a factory of width 1 and height 1, the point (0.5, 0.5) is the centre of the
        // surface. The action uses the builder's defaults and is sent to the camera control.
        PointF pointF = new PointF(0.5f, 0.5f);
        float x = pointF.x;
        float y = pointF.y;
        boundCamera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(x, y)).build());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(com.cyrorio.cyravia.R.layout.fragment_stocktake_count, container, false);
        // i tracks the id currently being looked up, so the exception at the end names the first
        // required view that is missing.
        int i = com.cyrorio.cyravia.R.id.btn_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.btn_back);
        if (imageView != null) {
            i = com.cyrorio.cyravia.R.id.btn_done;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.btn_done);
            if (imageView2 != null) {
                i = com.cyrorio.cyravia.R.id.btn_flash;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.btn_flash);
                if (imageView3 != null) {
                    i = com.cyrorio.cyravia.R.id.preview_view;
                    PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.preview_view);
                    if (previewView != null) {
                        i = com.cyrorio.cyravia.R.id.rv_items;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.rv_items);
                        if (recyclerView != null) {
                            // All five child views were found, so the binding is built around them
                            // and the root LinearLayout.
                            this.binding = new FragmentFeedbackBinding((LinearLayout) viewInflate, imageView, imageView2, imageView3, previewView, recyclerView);
                            LinearLayout linearLayout = (LinearLayout) viewInflate;
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                            return linearLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On resume the camera starts only when it is not running and
        // ContextUtils.isCameraAvailable passes for this fragment.
        if (this.cameraStarted || !ContextUtils.isCameraAvailable(this)) {
            return;
        }
        startCamera();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Everything tied to the destroyed view is dropped, so a new view calls startCamera again
        // and creates a fresh executor and tone holder.
        this.cameraStarted = false;
        this.camera = null;
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // shutdown lets tasks already queued finish but accepts no new ones.
            executorService.shutdown();
        }
        this.executor = null;
        ToneHolder toneHolder = this.toneHolder;
        if (toneHolder != null) {
            ToneGenerator toneGenerator = (ToneGenerator) toneHolder.toneGenerator;
            if (toneGenerator != null) {
                // ToneGenerator holds a native audio resource, so it is released explicitly.
                toneGenerator.release();
            }
        }
        this.toneHolder = null;
        this.binding = null;
    }

    /**
     * The scan crop box over the preview (as the scan screen's: 192dp wide, 96dp high), or null
     * before the preview is laid out, when the analyzer decodes the whole frame.
     */
    public final app.callback.ChoiceCallback previewSizeProvider = new app.stocktake.PreviewSizeProvider(this, 0)::invoke;
}
