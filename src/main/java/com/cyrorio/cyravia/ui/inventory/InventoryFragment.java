/*
 * Shows the inventory screen: a horizontal row of group chips above a vertical product list, with
 * search, scan, sort, stocktake and valuation buttons and an empty-state panel. C inflates the
 * layout into binding. L wires adapters, listeners and launchInventoryCollectors onto it. H
 * restarts loading through StocktakeViewModel and resets the list for blocking tutorials, and D
 * saves scroll state, tears everything down and leaves binding null. Adapters, the view model and
 * allGroups are fields that persist across view recreations. The static helpers rebuild chips, the
 * empty panel and the sort options from them.
 */
package com.cyrorio.cyravia.ui.inventory;

import F0.O_2;
import F0.t_2;



import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import callbacks.ActivityResultHandler;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;
import com.cyrorio.cyravia.ui.tutorial.TutorialId;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;
import com.cyrorio.cyravia.ui.tutorial.TutorialUiState;

import app.media.InsetsHandler;
import common.PopupOptionClickListener;
import app.media.ScrollListener;

import app.data.SessionStore;

import binding2.AllRecordsBinding;
import binding2.StateEmptyBinding;

import app.hilt.util.StockDialogs;

import compat.receiver.b_2;

import androidx.lifecycle.ViewModelLazy;

import inventoryui.AdjustCallback;
import app.inventory.ui.CollectWhenStartedKt;
import app.inventory.ui.GroupUi;
import inventoryui.InventoryCallback;
import app.inventory.ui.InventoryClickListener;
import app.inventory.ui.ProductAdapter;
import app.inventory.ui.ProductListAdapter;
import app.inventory.ui.StocktakeViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import flow.j;
import flow.s_2;
import flow.x_2;

import kotlin.jvm.internal.Intrinsics;
import lambdas.FactoryProducer;
import lambdas.LazyOwnerProducer;
import lambdas.OwnerProducer;

import app.inventory.Product;
import app.inventory.ProductGroup;
import app.inventory.ProductSearchCriteria;

import q0.D_2;

import app.shared.l_2;

import scroll.ScrollStates;

import app.feedback.TextChangeListener;

import app.kotlin.reflect.r_2;

public final class InventoryFragment extends Hilt_InventoryFragment {
    /**
     * Set by C and cleared by D. L, H and D read it through checkNotNull, so they fail if called
     * outside that window, while updateEmptyView simply returns.
     */
    public AllRecordsBinding binding;
    public SessionStore repository;
    /** Current group ID. {@code null} = All. */
    public Long selectedCategoryId;
    /**
     * D dismisses and clears it, so no popup outlives the view.
     */
    public PopupWindow popupWindow;
    public final ViewModelLazy viewModel;
    public final l_2 savedStateHelper;
    public final t_2 scanLauncher;
    public final ProductListAdapter groupAdapter;
    public final ProductAdapter productAdapter;
    /**
     * Read as a list of ProductGroup by updateGroups and showAdjustSheet, and both match groups by
     * id.
     */
    public List allGroups;
    public final ProductListAdapter groupPickerAdapter;
    /**
     * Added to rvProducts in L and removed in D, so this single instance is attached to one list
     * at a time.
     */
    public final ScrollListener scrollListener;

    public InventoryFragment() {
        // The view model is created lazily. ViewModelLazy builds or fetches the StocktakeViewModel
        // on the first getViewModel() call, using the store, factory and extras producers derived
        // from the owner chain built here.
        OwnerProducer ownerProducer = new OwnerProducer(22, this);
        kotlin.Lazy owner = D.e.A(new OwnerProducer(23, ownerProducer));
        kotlin.reflect.KClass viewModelClass = r_2.a(StocktakeViewModel.class);
        LazyOwnerProducer storeProducer = new LazyOwnerProducer(23, owner);
        LazyOwnerProducer extrasProducer = new LazyOwnerProducer(24, owner);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, 10);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        savedStateHelper = new l_2(this);
        O_2 contract = new O_2(4);
        scanLauncher = O(new ActivityResultHandler(5, this), contract);
        // Adapters are final fields, so the same instances are reattached each time L runs and
        // detached again in D.
        groupAdapter = new ProductListAdapter(new InventoryCallback(this, 0));
        productAdapter = new ProductAdapter(new InventoryCallback(this, 1), new InventoryCallback(this, 2),
                new InventoryCallback(this, 3), new InventoryCallback(this, 4));
        allGroups = s_2.a;
        groupPickerAdapter = new ProductListAdapter((kotlin.jvm.functions.Function1) new InventoryCallback(this, 5));
        scrollListener = new ScrollListener(1, this);
    }

    /** Update group list: "All" chip first, then one chip per group, and the id-to-name map of product rows. */
    public static final void updateGroups(InventoryFragment fragment) {
        ProductAdapter adapter = fragment.productAdapter;
        java.util.List items = r1.e.k();
        // The null-id chip is selected exactly when no group is chosen, and each group chip is
        // selected when its id equals selectedCategoryId. Example: groups (1, A) and (2, B) with
        // selectedCategoryId 2 give chips null/false, 1/false, 2/true.
        boolean allSelected = fragment.selectedCategoryId == null;
        items.add(new GroupUi(null, "\u5168\u90e8", allSelected));
        for (ProductGroup group : (List<ProductGroup>) fragment.allGroups) {
            Long id = group.id;
            String name = group.name;
            Long selectedId = fragment.selectedCategoryId;
            long groupId = group.id;
            boolean selected = selectedId != null && selectedId.longValue() == groupId;
            items.add(new GroupUi(id, name, selected));
        }
        java.util.List builtItems = r1.e.h(items);
        fragment.groupAdapter.submitList(builtItems);
        Iterable groups = fragment.allGroups;
        // Capacity is derived from the number of groups but never drops below 16. When two groups
        // share an id, the later name overwrites the earlier one.
        int capacity = x_2.D(l5.l_2.X(groups));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map groupNames = new LinkedHashMap<>(initialCapacity);
        for (ProductGroup group : (Iterable<ProductGroup>) groups) {
            groupNames.put(group.id, group.name);
        }
        // Assigning the map and calling notifyDataSetChanged only when it differs avoids rebinding
        // every product row when the group names are unchanged.
        if (!groupNames.equals(adapter.groupNames)) {
            adapter.groupNames = groupNames;
            adapter.notifyDataSetChanged();
        }
    }

    /** Update empty view display. */
    public static final void updateEmptyView(InventoryFragment fragment) {
        AllRecordsBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        // The panel is shown (visibility 0) only when the loaded list is empty and no load is
        // running, and hidden (8) otherwise, so an empty list during a load shows no empty
        // message.
        int empty = ((List) fragment.getViewModel().getLoadedItems().getValue()).isEmpty()
                && !((Boolean) fragment.getViewModel().getLoading().getValue()).booleanValue() ? 1 : 0;
        ((StateEmptyBinding) binding.layoutEmpty).root.setVisibility(empty == 0 ? 8 : 0);
    }

    /** Bind sort option text view and click callback. */
    public static final void bindSortItem(InventoryFragment fragment, PopupWindow window, TextView view,
            ProductSearchCriteria option) {
        int selected;
        // Compared with ==, so only the very object held by getSortOrder() counts as selected.
        if (fragment.getViewModel().getSortOrder().getValue() == option) {
            selected = 1;
        } else {
            selected = 0;
        }
        // The same 1 or 0 is reused as the typeface style below, where 1 is Typeface.BOLD and 0 is
        // Typeface.NORMAL.
        view.setTextColor(b_2.a(fragment.R(), selected != 0 ? R.color.brand : R.color.text_primary));
        // Selected option is shown bold.
        view.setTypeface(null, selected);
        view.setOnClickListener(new PopupOptionClickListener(window, fragment, option, 9));
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_inventory, group, false);
        // Before each lookup, id is set to the resource being looked up, so when a lookup returns
        // null the code falls through with id naming the first missing view. Example: if btn_sort
        // is absent, the exception reads Missing required view with ID: followed by btn_sort's
        // resource name.
        int id = R.id.btn_clear_search;
        ImageView btnClearSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_clear_search);
        if (btnClearSearch != null) {
            id = R.id.btn_scan_search;
            ImageView btnScanSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_scan_search);
            if (btnScanSearch != null) {
                id = R.id.btn_sort;
                ImageView btnSort = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_sort);
                if (btnSort != null) {
                    id = R.id.btn_stocktake_entry;
                    ImageView btnStocktakeEntry = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_stocktake_entry);
                    if (btnStocktakeEntry != null) {
                        id = R.id.btn_valuation;
                        ImageView btnValuation = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_valuation);
                        if (btnValuation != null) {
                            id = R.id.et_search;
                            EditText etSearch = (EditText) ViewBindings.findChildViewById(view, R.id.et_search);
                            if (etSearch != null) {
                                id = R.id.layout_empty;
                                View layoutEmpty = ViewBindings.findChildViewById(view, R.id.layout_empty);
                                if (layoutEmpty != null) {
                                    StateEmptyBinding layoutEmptyBinding = StateEmptyBinding.bind(layoutEmpty);
                                    id = R.id.rv_groups;
                                    RecyclerView rvGroups = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_groups);
                                    if (rvGroups != null) {
                                        id = R.id.rv_products;
                                        RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_products);
                                        if (rvProducts != null) {
                                            LinearLayout root;
                                            // The layout root must be a LinearLayout, or this cast
                                            // throws ClassCastException.
                                            binding = new AllRecordsBinding(root = (LinearLayout) view, btnClearSearch,
                                                    btnScanSearch, btnSort, btnStocktakeEntry, btnValuation, etSearch,
                                                    layoutEmptyBinding, rvGroups, rvProducts);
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void D() {
        super.D();
        // Undoes what L set up, and binding is cleared last because every step before it reads it.
        AllRecordsBinding current = binding;
        Intrinsics.checkNotNull(current);
        ((RecyclerView) current.rvProducts).removeOnScrollListener(scrollListener);
        AllRecordsBinding currentAgain = binding;
        Intrinsics.checkNotNull(currentAgain);
        // The product list position is saved into the view model's scrollState while its adapter
        // is still attached. Both adapters are then detached, so the long-lived adapter fields no
        // longer point at this view's RecyclerViews.
        ScrollStates.save((RecyclerView) currentAgain.rvProducts, getViewModel().scrollState);
        ((RecyclerView) currentAgain.rvGroups).setAdapter(null);
        ((RecyclerView) currentAgain.rvProducts).setAdapter(null);
        PopupWindow popup = this.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }
        this.popupWindow = null;
        // Tutorial anchors and flags belong to this view and are reset with it.
        TutorialAnchors.unregisterAnchor("inventory_first_item");
        TutorialAnchors.unregisterAnchor("inventory_first_adjust");
        TutorialAnchors.unregisterAnchor("inventory_first_shelf");
        // These flags are reset together with the anchors. showAdjustSheet sets
        // adjust_sheet_opened back to true the next time it runs.
        TutorialManager.setFlag("adjust_sheet_opened", false);
        TutorialManager.setFlag("adjust_amount_added", false);
        TutorialManager.setFlag("adjust_saved", false);
        binding = null;
    }

    @Override
    public final void H() {
        super.H();
        // Runs on every H call, before the tutorial check, so loading restarts whatever the
        // tutorial state is.
        getViewModel().restartLoad(true);
        // The tutorial state may be null, and only a blocking tutorial triggers the reset below.
        TutorialUiState tutorialUiState = (TutorialUiState) TutorialManager.uiState.a.getValue();
        if (tutorialUiState != null) {
            TutorialId tutorialId = tutorialUiState.tutorialId;
            if (tutorialId != null && tutorialId.blocking) {
                // A blocking tutorial needs the unfiltered list scrolled to the top.
                AllRecordsBinding current = binding;
                Intrinsics.checkNotNull(current);
                CharSequence text = ((EditText) current.etSearch).getText();
                // Only non-empty text is cleared, which avoids a setText that would still notify
                // the TextChangeListener added in L.
                if (text != null && text.length() > 0) {
                    AllRecordsBinding searchBinding = binding;
                    Intrinsics.checkNotNull(searchBinding);
                    ((EditText) searchBinding.etSearch).setText("");
                }
                // Passing null matches the convention of selectedCategoryId, where null stands for
                // all groups.
                getViewModel().selectGroup(null);
                AllRecordsBinding listBinding = binding;
                Intrinsics.checkNotNull(listBinding);
                ((RecyclerView) listBinding.rvProducts).scrollToPosition(0);
            }
        }
    }

    @Override
    public final void L(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AllRecordsBinding current = binding;
        Intrinsics.checkNotNull(current);
        LinearLayout root = (LinearLayout) current.root;
        InsetsHandler insetsHandler = new InsetsHandler(2);
        D_2.u(root, insetsHandler);
        AllRecordsBinding groupsBinding = binding;
        Intrinsics.checkNotNull(groupsBinding);
        RecyclerView rvGroups = (RecyclerView) groupsBinding.rvGroups;
        R();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the group chips scroll sideways,
        // while the product list below uses 1, which is VERTICAL.
        rvGroups.setLayoutManager(new LinearLayoutManager(R(), 0, false));
        AllRecordsBinding groupsAdapterBinding = binding;
        Intrinsics.checkNotNull(groupsAdapterBinding);
        ((RecyclerView) groupsAdapterBinding.rvGroups).setAdapter(groupAdapter);
        AllRecordsBinding productsBinding = binding;
        Intrinsics.checkNotNull(productsBinding);
        RecyclerView rvProducts = (RecyclerView) productsBinding.rvProducts;
        R();
        rvProducts.setLayoutManager(new LinearLayoutManager(rvProducts.getContext(), 1, false));
        AllRecordsBinding productsAdapterBinding = binding;
        Intrinsics.checkNotNull(productsAdapterBinding);
        ((RecyclerView) productsAdapterBinding.rvProducts).setAdapter(productAdapter);
        AllRecordsBinding scrollBinding = binding;
        Intrinsics.checkNotNull(scrollBinding);
        ((RecyclerView) scrollBinding.rvProducts).addOnScrollListener(scrollListener);
        AllRecordsBinding emptyMessageBinding = binding;
        Intrinsics.checkNotNull(emptyMessageBinding);
        ((StateEmptyBinding) emptyMessageBinding.layoutEmpty).tvMessage.setText(R.string.empty_data);
        AllRecordsBinding emptyActionBinding = binding;
        Intrinsics.checkNotNull(emptyActionBinding);
        ((StateEmptyBinding) emptyActionBinding.layoutEmpty).btnAction.setText(R.string.empty_action_add);
        AllRecordsBinding emptyVisibilityBinding = binding;
        Intrinsics.checkNotNull(emptyVisibilityBinding);
        ((StateEmptyBinding) emptyVisibilityBinding.layoutEmpty).btnAction.setVisibility(0);
        AllRecordsBinding emptyClickBinding = binding;
        Intrinsics.checkNotNull(emptyClickBinding);
        ((StateEmptyBinding) emptyClickBinding.layoutEmpty).btnAction
                .setOnClickListener(new InventoryClickListener(this, 4));
        AllRecordsBinding searchBinding = binding;
        Intrinsics.checkNotNull(searchBinding);
        ((EditText) searchBinding.etSearch).addTextChangedListener(new TextChangeListener(1, this));
        AllRecordsBinding clearBinding = binding;
        Intrinsics.checkNotNull(clearBinding);
        ((ImageView) clearBinding.btnClearSearch).setOnClickListener(new InventoryClickListener(this, 5));
        AllRecordsBinding sortBinding = binding;
        Intrinsics.checkNotNull(sortBinding);
        ((ImageView) sortBinding.btnSort).setOnClickListener(new InventoryClickListener(this, 2));
        AllRecordsBinding stocktakeBinding = binding;
        Intrinsics.checkNotNull(stocktakeBinding);
        ((ImageView) stocktakeBinding.btnStocktakeEntry).setOnClickListener(new InventoryClickListener(this, 1));
        AllRecordsBinding valuationBinding = binding;
        Intrinsics.checkNotNull(valuationBinding);
        ((ImageView) valuationBinding.btnValuation).setOnClickListener(new InventoryClickListener(this, 3));
        AllRecordsBinding scanBinding = binding;
        Intrinsics.checkNotNull(scanBinding);
        ((ImageView) scanBinding.btnScanSearch).setOnClickListener(new InventoryClickListener(this, 0));
        // Launched last, once every adapter, listener and the empty panel are in place.
        CollectWhenStartedKt.launchInventoryCollectors(this);
    }

    // ==================== ViewModel ====================

    public final StocktakeViewModel getViewModel() {
        // ViewModelLazy creates the StocktakeViewModel on first access and returns that same
        // instance afterwards.
        return (StocktakeViewModel) viewModel.getValue();
    }

    public final void showAdjustSheet(Product product) {
        // Each group id is resolved by scanning allGroups for the first matching id. Ids with no
        // match are skipped, so groupNames may be shorter than groupIds.
        Iterable groupIds = product.groupIds;
        ArrayList groupNames = new ArrayList<>();
        for (Number number : (Iterable<Number>) groupIds) {
            long groupId = number.longValue();
            Iterator iterator = allGroups.iterator();
            String name;
            Object match;
            do {
                boolean hasNext = iterator.hasNext();
                name = null;
                if (!hasNext) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (((ProductGroup) match).id != groupId);
            ProductGroup group = (ProductGroup) match;
            if (group != null) {
                name = group.name;
            }
            if (name != null) {
                groupNames.add(name);
            }
        }
        // At most two group names are shown, with a suffix when there are more.
        String joinedNames = j.m0(j.x0(groupNames, 2), "\u3001", null, null, null, 62);
        // The suffix depends on the number of ids, not on the number of resolved names. Example:
        // ids 1, 2 and 3 with 3 unknown give the two joined names plus the suffix, while ids 1 and
        // 2 give the two names alone.
        String groupLabel = product.groupIds.size() > 2 ? joinedNames.concat(" \u7b49") : joinedNames;
        StockDialogs.showAdjustSheet(R(), product, groupLabel, new AdjustCallback(this, product));
        // D resets this flag to false when the view goes away.
        TutorialManager.setFlag("adjust_sheet_opened", true);
    }
}
