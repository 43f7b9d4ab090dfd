/*
 * Shows one product's detail screen. C inflates the layout and fills a ProductDetailBinding. L
 * reads the product id from the host activity's intent, wires the click listeners, sets up the
 * batch list and starts or reuses the ViewModel's load job. D tears the view-bound pieces down
 * again. The binding is only usable between C and D, while batchAdapter and the ViewModel outlive
 * any single view, which is why D detaches the adapter and L restarts loading only when needed.
 * runPendingCallback later runs a stored Product action in the ViewModel's scope.
 */
package com.cyrorio.cyravia.ui.inventory;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.contribution.FragmentSupplier;
import app.contribution.FragmentViewModelStoreLambda;
import app.contribution.ViewModelSupplier;

import D.e;

import app.shelflife.ActionHandler;
import app.shelflife.RepositoryFlowSource;

import app.inventory.ui.BatchAdapter;
import app.inventory.ui.DetailLifecycleLauncher;
import app.inventory.ui.DividerDecoration;
import app.inventory.ui.FlowCollectCoroutine;
import app.inventory.ui.FlowTransformCoroutine;
import app.inventory.ui.InsetsPaddingListener;
import app.inventory.ui.ProductDetailActionListener;
import app.inventory.ui.ProductDetailCallback;
import app.inventory.ui.ProductDetailViewModel;
import app.inventory.ui.ProgressCoroutine;

import H5.A_2;
import H5.H_2;

import K5.N_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;


import compat.receiver.a_2;

import androidx.lifecycle.ViewModelLazy;

import java.util.Map;

import kotlin.Lazy;

import flow.t_2;

import binding.ProductDetailBinding;

import q0.B_2;
import q0.D_2;

import app.inventory.Product;

import app.stocktake2.RewardedShelfRepository;

import app.kotlin.reflect.r_2;

import app.shared.DbUtil;

public final class ProductDetailFragment extends Hilt_ProductDetailFragment {
    /**
     * Set in C and cleared in D, so it is null whenever no view exists; any code that reaches it
     * after D would throw a NullPointerException.
     */
    public ProductDetailBinding binding;
    /**
     * Built in the constructor from Boolean.FALSE; the field is final, so observers keep the same
     * flow instance for the fragment's whole life.
     */
    public final MutableStateFlow loadingState;
    /**
     * Product used by runPendingCallback; while it is null that method does nothing, and that
     * method never resets it.
     */
    public Product pendingCallback;
    public RewardedShelfRepository unlockBatchWithAd;
    /**
     * Lazy holder for ProductDetailViewModel; the instance is created on the first getViewModel
     * call, not in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created once per fragment rather than once per view, so it survives view recreation and must
     * be detached from the RecyclerView in D.
     */
    public final BatchAdapter batchAdapter;
    /**
     * Read from the intent in L; a value of 0 or less makes L finish the activity before anything
     * else is wired.
     */
    public long productId;
    public Map extraValues;

    public ProductDetailFragment() {
        super();
        this.loadingState = N_2.b(Boolean.FALSE);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(24, this);
        // ownerLazy is shared by the three producers below, so the store, factory and extras all
        // resolve from the same owner value.
        final Lazy ownerLazy = e.A(new FragmentSupplier(25, fragmentSupplier));
        // KClass of ProductDetailViewModel, the type that ViewModelLazy will create.
        final kotlin.reflect.KClass orCreateKotlinClass = r_2.a(ProductDetailViewModel.class);
        final ViewModelSupplier storeProducer = new ViewModelSupplier(25, ownerLazy);
        // ViewModelLazy takes, in order, the class, the store producer, the factory producer and
        // the extras producer; nothing is created until getValue is first called.
        this.viewModel = new ViewModelLazy(orCreateKotlinClass, storeProducer, new FragmentViewModelStoreLambda(this, ownerLazy, 11), new ViewModelSupplier(26, ownerLazy));
        // Each ProductDetailCallback gets this fragment and a distinct index 0, 1 or 2, so the
        // adapter's three callbacks all route back to this fragment through separate branches.
        this.batchAdapter = new BatchAdapter(new ProductDetailCallback(this, 0), new ProductDetailCallback(this, 1), new ProductDetailCallback(this, 2));
        this.extraValues = t_2.a;
    }

    /**
     * Inflates fragment_product_detail without attaching it to container, then looks up each
     * required child in turn. Every lookup sets viewId first, so a missing view makes control fall
     * through to the throw with that view's resource name; for example, a layout lacking
     * rv_batches fails with the rv_batches resource name in the message. layout_detail_header,
     * scroll_detail, tv_batch_empty and tv_detail_title are only checked for presence and are not
     * stored in the binding.
     */
    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        final View inflate = inflater.inflate(R.layout.fragment_product_detail, container, false);
        int viewId = R.id.btn_batch_empty_add;
        final TextView btnBatchEmptyAdd = ViewBindings.findChildViewById(inflate, R.id.btn_batch_empty_add);
        if (btnBatchEmptyAdd != null) {
            viewId = R.id.btn_batch_view_all;
            final TextView btnBatchViewAll = ViewBindings.findChildViewById(inflate, R.id.btn_batch_view_all);
            if (btnBatchViewAll != null) {
                viewId = R.id.btn_bottom_add_batch;
                final TextView btnBottomAddBatch = ViewBindings.findChildViewById(inflate, R.id.btn_bottom_add_batch);
                if (btnBottomAddBatch != null) {
                    viewId = R.id.btn_bottom_adjust;
                    final TextView btnBottomAdjust = ViewBindings.findChildViewById(inflate, R.id.btn_bottom_adjust);
                    if (btnBottomAdjust != null) {
                        viewId = R.id.btn_detail_back;
                        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.btn_detail_back);
                        if (imageView != null) {
                            viewId = R.id.btn_detail_edit;
                            final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.btn_detail_edit);
                            if (imageView2 != null) {
                                viewId = R.id.btn_stock_ledger;
                                final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.btn_stock_ledger);
                                if (imageView3 != null) {
                                    viewId = R.id.btn_supplement;
                                    final TextView btnSupplement = ViewBindings.findChildViewById(inflate, R.id.btn_supplement);
                                    if (btnSupplement != null) {
                                        viewId = R.id.iv_detail_thumb;
                                        final ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_detail_thumb);
                                        if (imageView4 != null) {
                                            viewId = R.id.layout_batch_empty;
                                            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layout_batch_empty);
                                            if (linearLayout != null) {
                                                viewId = R.id.layout_detail_bottom;
                                                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layout_detail_bottom);
                                                if (linearLayout2 != null) {
                                                    viewId = R.id.layout_detail_header;
                                                    if ((StatusBarInsetLinearLayout)ViewBindings.findChildViewById(inflate, R.id.layout_detail_header) != null) {
                                                        viewId = R.id.layout_expiring_legend;
                                                        final LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layout_expiring_legend);
                                                        if (linearLayout3 != null) {
                                                            viewId = R.id.layout_expiring_row;
                                                            final LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layout_expiring_row);
                                                            if (linearLayout4 != null) {
                                                                viewId = R.id.layout_group_tags;
                                                                final FlexboxLayout flexboxLayout = (FlexboxLayout)ViewBindings.findChildViewById(inflate, R.id.layout_group_tags);
                                                                if (flexboxLayout != null) {
                                                                    viewId = R.id.ring_coverage;
                                                                    final CoverageRingView coverageRingView = (CoverageRingView)ViewBindings.findChildViewById(inflate, R.id.ring_coverage);
                                                                    if (coverageRingView != null) {
                                                                        viewId = R.id.rv_batches;
                                                                        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.rv_batches);
                                                                        if (recyclerView != null) {
                                                                            viewId = R.id.scroll_detail;
                                                                            if ((NestedScrollView)ViewBindings.findChildViewById(inflate, R.id.scroll_detail) != null) {
                                                                                viewId = R.id.tv_batch_count;
                                                                                final TextView tvBatchCount = ViewBindings.findChildViewById(inflate, R.id.tv_batch_count);
                                                                                if (tvBatchCount != null) {
                                                                                    viewId = R.id.tv_batch_empty;
                                                                                    if ((TextView)ViewBindings.findChildViewById(inflate, R.id.tv_batch_empty) != null) {
                                                                                        viewId = R.id.tv_coverage_percent;
                                                                                        final TextView tvCoveragePercent = ViewBindings.findChildViewById(inflate, R.id.tv_coverage_percent);
                                                                                        if (tvCoveragePercent != null) {
                                                                                            viewId = R.id.tv_detail_barcode;
                                                                                            final TextView tvDetailBarcode = ViewBindings.findChildViewById(inflate, R.id.tv_detail_barcode);
                                                                                            if (tvDetailBarcode != null) {
                                                                                                viewId = R.id.tv_detail_groups;
                                                                                                final TextView tvDetailGroups = ViewBindings.findChildViewById(inflate, R.id.tv_detail_groups);
                                                                                                if (tvDetailGroups != null) {
                                                                                                    viewId = R.id.tv_detail_low_stock;
                                                                                                    final TextView tvDetailLowStock = ViewBindings.findChildViewById(inflate, R.id.tv_detail_low_stock);
                                                                                                    if (tvDetailLowStock != null) {
                                                                                                        viewId = R.id.tv_detail_manufacturer;
                                                                                                        final TextView tvDetailManufacturer = ViewBindings.findChildViewById(inflate, R.id.tv_detail_manufacturer);
                                                                                                        if (tvDetailManufacturer != null) {
                                                                                                            viewId = R.id.tv_detail_memo;
                                                                                                            final TextView tvDetailMemo = ViewBindings.findChildViewById(inflate, R.id.tv_detail_memo);
                                                                                                            if (tvDetailMemo != null) {
                                                                                                                viewId = R.id.tv_detail_name;
                                                                                                                final TextView tvDetailName = ViewBindings.findChildViewById(inflate, R.id.tv_detail_name);
                                                                                                                if (tvDetailName != null) {
                                                                                                                    viewId = R.id.tv_detail_near_expiry;
                                                                                                                    final TextView tvDetailNearExpiry = ViewBindings.findChildViewById(inflate, R.id.tv_detail_near_expiry);
                                                                                                                    if (tvDetailNearExpiry != null) {
                                                                                                                        viewId = R.id.tv_detail_price;
                                                                                                                        final TextView tvDetailPrice = ViewBindings.findChildViewById(inflate, R.id.tv_detail_price);
                                                                                                                        if (tvDetailPrice != null) {
                                                                                                                            viewId = R.id.tv_detail_shelf_life;
                                                                                                                            final TextView tvDetailShelfLife = ViewBindings.findChildViewById(inflate, R.id.tv_detail_shelf_life);
                                                                                                                            if (tvDetailShelfLife != null) {
                                                                                                                                viewId = R.id.tv_detail_spec;
                                                                                                                                final TextView tvDetailSpec = ViewBindings.findChildViewById(inflate, R.id.tv_detail_spec);
                                                                                                                                if (tvDetailSpec != null) {
                                                                                                                                    viewId = R.id.tv_detail_title;
                                                                                                                                    if ((TextView)ViewBindings.findChildViewById(inflate, R.id.tv_detail_title) != null) {
                                                                                                                                        viewId = R.id.tv_detail_total;
                                                                                                                                        final TextView tvDetailTotal = ViewBindings.findChildViewById(inflate, R.id.tv_detail_total);
                                                                                                                                        if (tvDetailTotal != null) {
                                                                                                                                            viewId = R.id.tv_expiring_value;
                                                                                                                                            final TextView tvExpiringValue = ViewBindings.findChildViewById(inflate, R.id.tv_expiring_value);
                                                                                                                                            if (tvExpiringValue != null) {
                                                                                                                                                viewId = R.id.tv_expiring_window;
                                                                                                                                                final TextView tvExpiringWindow = ViewBindings.findChildViewById(inflate, R.id.tv_expiring_window);
                                                                                                                                                if (tvExpiringWindow != null) {
                                                                                                                                                    viewId = R.id.tv_monitored_value;
                                                                                                                                                    final TextView tvMonitoredValue = ViewBindings.findChildViewById(inflate, R.id.tv_monitored_value);
                                                                                                                                                    if (tvMonitoredValue != null) {
                                                                                                                                                        viewId = R.id.tv_unmonitored_value;
                                                                                                                                                        final TextView tvUnmonitoredValue = ViewBindings.findChildViewById(inflate, R.id.tv_unmonitored_value);
                                                                                                                                                        if (tvUnmonitoredValue != null) {
                                                                                                                                                            // The inflated root is cast to LinearLayout, so the
                                                                                                                                                            // layout's top element must be one, or this cast
                                                                                                                                                            // throws ClassCastException.
                                                                                                                                                            final LinearLayout root = (LinearLayout)inflate;
                                                                                                                                                            // The argument order must match
                                                                                                                                                            // ProductDetailBinding's constructor; only views
                                                                                                                                                            // that were all found non-null reach this point.
                                                                                                                                                            this.binding = new ProductDetailBinding(root, btnBatchEmptyAdd, btnBatchViewAll, btnBottomAddBatch, btnBottomAdjust, imageView, imageView2, imageView3, btnSupplement, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, flexboxLayout, coverageRingView, recyclerView, tvBatchCount, tvCoveragePercent, tvDetailBarcode, tvDetailGroups, tvDetailLowStock, tvDetailManufacturer, tvDetailMemo, tvDetailName, tvDetailNearExpiry, tvDetailPrice, tvDetailShelfLife, tvDetailSpec, tvDetailTotal, tvExpiringValue, tvExpiringWindow, tvMonitoredValue, tvUnmonitoredValue);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; viewId still holds the id of the first missing
        // view, and the message uses its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Runs when the view is destroyed: super.D() goes first, then the adapter and the tutorial
     * anchor are released while binding is still set.
     */
    @Override
    public final void D() {
        super.D();
        // Detaching batchAdapter, which outlives the view, keeps it from holding on to this
        // RecyclerView after the view is gone.
        this.binding.rvBatches.setAdapter(null);
        // Mirrors the registerAnchor call in L with the same key, so the tutorial is not left
        // pointing at a destroyed button.
        TutorialAnchors.unregisterAnchor("product_detail_edit");
        // Must come last, because the lines above still read binding.
        this.binding = null;
    }

    /**
     * Runs after C has created the view, so binding is set here. It validates the product id,
     * wires nine click listeners, prepares the batch list and bottom bar, and registers the
     * tutorial anchor. It then starts loading in the ViewModel unless a matching job is already
     * running, and finally launches DetailLifecycleLauncher.
     */
    @Override
    public final void L(final View view, final Bundle bundle) {
        // The id comes from the host activity's intent; a missing extra yields the default 0.
        this.productId = this.P().getIntent().getLongExtra("extra_product_id", 0L);
        long productId = this.productId;
        // Rejects both the default 0 and negative ids; finishing and returning skips all the
        // wiring below, so no listener or load job exists for a bad id.
        if (productId <= 0L) {
            this.P().finish();
            return;
        }
        // Each ProductDetailActionListener gets this fragment and a distinct index from 0 to 8,
        // one per clickable view.
        this.binding.btnDetailBack.setOnClickListener(new ProductDetailActionListener(this, 0));
        this.binding.btnDetailEdit.setOnClickListener(new ProductDetailActionListener(this, 1));
        this.binding.btnBatchViewAll.setOnClickListener(new ProductDetailActionListener(this, 2));
        this.binding.btnBottomAddBatch.setOnClickListener(new ProductDetailActionListener(this, 3));
        this.binding.btnBatchEmptyAdd.setOnClickListener(new ProductDetailActionListener(this, 4));
        this.binding.btnBottomAdjust.setOnClickListener(new ProductDetailActionListener(this, 5));
        this.binding.btnSupplement.setOnClickListener(new ProductDetailActionListener(this, 6));
        this.binding.btnStockLedger.setOnClickListener(new ProductDetailActionListener(this, 7));
        this.binding.ivDetailThumb.setOnClickListener(new ProductDetailActionListener(this, 8));
        final RecyclerView rvBatches = this.binding.rvBatches;
        this.R();
        // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false, so batches
        // stack from top to bottom.
        rvBatches.setLayoutManager(new LinearLayoutManager(rvBatches.getContext(), 1, false));
        this.binding.rvBatches.setAdapter(this.batchAdapter);
        // The divider drawable may come back null; in that case the list is shown without an item
        // decoration.
        final Drawable divider = a_2.b(this.R(), R.drawable.divider_inset_16);
        if (divider != null) {
            this.binding.rvBatches.addItemDecoration(new DividerDecoration(divider));
        }
        // With no item animator, updates to the batch list apply without change animations.
        this.binding.rvBatches.setItemAnimator(null);
        // With nested scrolling off, the list does not pass its scroll events to a
        // nested-scrolling parent.
        this.binding.rvBatches.setNestedScrollingEnabled(false);
        // space_3 is resolved to whole pixels and handed, together with 0, to the
        // InsetsPaddingListener for the bottom bar.
        final int dimensionPixelSize = this.o().getDimensionPixelSize(R.dimen.space_3);
        D_2.u(this.binding.layoutDetailBottom, new InsetsPaddingListener(dimensionPixelSize, 0));
        B_2.c(this.binding.layoutDetailBottom);
        // Registered under the key that D unregisters, so both calls must keep the same string.
        TutorialAnchors.registerAnchor(this.binding.btnDetailEdit, "product_detail_edit");
        // This call creates the ViewModel on first use; later calls return the same instance.
        final ProductDetailViewModel viewModel = this.getViewModel();
        final long productId2 = this.productId;
        // Restart loading only when the product changed or the previous job is no longer active.
        if (viewModel.currentProductId != productId2 || viewModel.loadJob == null || !viewModel.loadJob.isActive()) {
            // The id is recorded before the job starts, so a later L call with the same id and a
            // live job skips this block. For example, if the view is recreated while loading for
            // product 42 is still running, the load is not restarted.
            viewModel.currentProductId = productId2;
            final kotlinx.coroutines.Job previousJob = viewModel.loadJob;
            if (previousJob != null) {
                // The old job is cancelled before the new one is stored, so loading for a previous
                // product stops instead of running alongside the new one.
                previousJob.cancel(null);
            }
            // The new Job is kept in loadJob so that the check above can see whether it is still
            // active. It is built from productId2, a RepositoryFlowSource over
            // repository.itemSource(), and a flow derived from DbUtil.observeChanges() with a
            // FlowTransformCoroutine for the same id. It runs in the ViewModel's scope, so it
            // keeps going across view recreation.
            viewModel.loadJob = A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new FlowCollectCoroutine(viewModel, productId2, new RepositoryFlowSource(viewModel.repository.itemSource(), 2), N_2.p(N_2.m(DbUtil.observeChanges(), H_2.b), new FlowTransformCoroutine(productId2, viewModel, null)), null), 3);
        }
        // DetailLifecycleLauncher is started in a lifecycle scope each time L runs, unlike the
        // load job, which is shared across views.
        A_2.n(LifecycleOwnerKt.getLifecycleScope(this.r()), null, new DetailLifecycleLauncher(this, null), 3);
    }

    /**
     * Casts the ViewModelLazy value; the first call builds the instance from the store, factory
     * and extras producers set up in the constructor.
     */
    public final ProductDetailViewModel getViewModel() {
        return (ProductDetailViewModel)this.viewModel.getValue();
    }

    /**
     * Runs the stored Product action, if there is one. An ActionHandler for this fragment and the
     * product, with code 2, is passed to a ProgressCoroutine in the ViewModel's scope, so the work
     * is tied to the ViewModel rather than to the current view. pendingCallback is not cleared
     * here, so a second call launches the action again.
     */
    public final void runPendingCallback() {
        final Product pendingCallback = this.pendingCallback;
        if (pendingCallback == null) {
            return;
        }
        final ProductDetailViewModel viewModel = this.getViewModel();
        final ActionHandler actionHandler = new ActionHandler(this, pendingCallback, 2);
        A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new ProgressCoroutine(actionHandler, viewModel, null), 3);
    }
}
