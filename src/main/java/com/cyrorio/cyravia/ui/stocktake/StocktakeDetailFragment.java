/*
 * Shows one stocktake's details: a header card with type, time, progress and counts, and a list of
 * counted rows grouped into differing and matching sections, all read from
 * StocktakeHistoryViewModel. onViewCreated wires the app bar, the retry button and the list, then
 * starts a collector in the view lifecycle scope. refreshItems and updateUi forward to submitRows
 * and bindState. submitRows rebuilds the adapter items from the summary and the loaded rows, and
 * bindState toggles the error, loading and empty layouts and fills the header. Both read the view
 * model's current values on every call, so each call redraws from the latest state.
 */
package com.cyrorio.cyravia.ui.stocktake;

import androidx.viewbinding.ViewBindings;
import app.context.ListCommitCallback;

import app.media.DateUtils;
import app.media.ScrollListener;

import defaults.CoroutineDefaults;

import app.cyravia.support.StockHelpersKt;


import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;

import app.stocktake.DiffKind;
import app.stocktake.GroupHeader;
import app.stocktake.RowItem;
import app.stocktake.StocktakeDetailAdapter;
import app.stocktake.StocktakeDetailClickListener;
import app.stocktake.StocktakeHistoryViewModel;

import app.stocktake2.StocktakeHistoryRow;
import app.stocktake2.StocktakeHistorySummary;

import detailbinding.StocktakeDetailBinding;

import binding2.StateEmptyBinding;
import binding2.StatsBinding;

import app.shared.AppBarBinding;
import app.shared.DbUtil;

import app.inventory.LedgerScope;
import app.inventory.LedgerScopeCompanion;

import app.auth.ErrorKind;
import app.auth.LoadingEvent;

import compat.receiver.ColorCompat;

import kotlin.Lazy;
import app.kotlin.collections.Pair;

import flow.CollectionSizes;
import flow.EmptyCertificates;


import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

import coroutines.CoroutineLauncher;

import app.database.migration.StockInItemDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 盘点单详情：
 * 头部信息卡片 + 条码列表（带 diff/equal 分组）。
 */
public final class StocktakeDetailFragment extends Hilt_StocktakeDetailFragment {

    /**
     * Non-null only between onCreateView and onDestroyView. bindState returns early when it is
     * null, while onViewCreated and onDestroyView assert it.
     */
    public StocktakeDetailBinding binding;
    /**
     * Resolves StocktakeHistoryViewModel on the first getValue, through getViewModel.
     */
    public final StockInItemDao viewModel$delegate;

    /**
     * One adapter is kept across view recreations and attached to each new RecyclerView in
     * onViewCreated.
     */
    public final StocktakeDetailAdapter adapter = new StocktakeDetailAdapter(StocktakeDetailAdapter.ITEM_CALLBACK);

    /**
     * Kept as a field so onDestroyView can remove the same instance that onViewCreated added.
     */
    public final ScrollListener scrollListener = new ScrollListener(6, this);

    /**
     * Builds the view-model holder from a chain of lambdas, with the second one wrapped in a Lazy
     * so it is computed only once.
     */
    public StocktakeDetailFragment() {
        ShelfLifeProviderLambda backStackEntry = new ShelfLifeProviderLambda(21, this);
        Lazy backStackEntry2 = CoroutineDefaults.lazy(new ShelfLifeProviderLambda(22, backStackEntry));
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(StocktakeHistoryViewModel.class);
        this.viewModel$delegate = new StockInItemDao(orCreateKotlinClass, new ShelfLifeOwnerLambda(backStackEntry2, 17), new OwnerStoreProvider(this, 6, backStackEntry2), new ShelfLifeOwnerLambda(backStackEntry2, 18));
    }

    public final StocktakeHistoryViewModel getViewModel() {
        return (StocktakeHistoryViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        StocktakeDetailBinding stocktakeDetailBinding = this.binding;
        Intrinsics.checkNotNull(stocktakeDetailBinding);
        ((ImageView) ((AppBarBinding) stocktakeDetailBinding.appbar).ivBack).setVisibility(0);
        StocktakeDetailBinding stocktakeDetailBinding2 = this.binding;
        Intrinsics.checkNotNull(stocktakeDetailBinding2);
        ((ImageView) ((AppBarBinding) stocktakeDetailBinding2.appbar).ivBack).setOnClickListener(new StocktakeDetailClickListener(this, 0));
        StocktakeDetailBinding stocktakeDetailBinding3 = this.binding;
        Intrinsics.checkNotNull(stocktakeDetailBinding3);
        ((TextView) ((AppBarBinding) stocktakeDetailBinding3.appbar).tvTitle).setText(com.cyrorio.cyravia.R.string.stocktake_detail_title);
        StocktakeDetailBinding stocktakeDetailBinding4 = this.binding;
        Intrinsics.checkNotNull(stocktakeDetailBinding4);
        ((TextView) stocktakeDetailBinding4.btnRetry).setOnClickListener(new StocktakeDetailClickListener(this, 1));
        StocktakeDetailBinding stocktakeDetailBinding5 = this.binding;
        Intrinsics.checkNotNull(stocktakeDetailBinding5);
        ((RecyclerView) stocktakeDetailBinding5.rvDetail).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        StocktakeDetailBinding stocktakeDetailBinding6 = this.binding;
        Intrinsics.checkNotNull(stocktakeDetailBinding6);
        ((RecyclerView) stocktakeDetailBinding6.rvDetail).setAdapter(this.adapter);
        StocktakeDetailBinding stocktakeDetailBinding7 = this.binding;
        Intrinsics.checkNotNull(stocktakeDetailBinding7);
        ((RecyclerView) stocktakeDetailBinding7.rvDetail).setItemAnimator(null);
        StocktakeDetailBinding stocktakeDetailBinding8 = this.binding;
        Intrinsics.checkNotNull(stocktakeDetailBinding8);
        ((RecyclerView) stocktakeDetailBinding8.rvDetail).addOnScrollListener(this.scrollListener);
        // Launched in the view lifecycle scope, so the collector stops when the view is destroyed
        // and a new one starts with the next view.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> new app.stocktake.DetailLifecycleCollector(this).run((kotlin.coroutines.Continuation) c), 3);
    }

    /** 按差异/一致分组生成列表项，并提交给适配器。 */
    public static final void submitRows(StocktakeDetailFragment fragment) {
        StocktakeDetailAdapter listAdapter = fragment.adapter;
        StocktakeHistorySummary stocktakeHistorySummary = (StocktakeHistorySummary) fragment.getViewModel().getCurrentStocktake().getValue();
        int diffCount;
        if (stocktakeHistorySummary != null) {
            diffCount = stocktakeHistorySummary.diffCount;
        } else {
            diffCount = 0;
        }
        // equalCount is itemCount minus diffCount, clamped at zero. For example, itemCount 10 and
        // diffCount 3 give 7, and itemCount 2 with diffCount 3 would give -1, which becomes 0.
        // Without a summary both counts are 0.
        long j = (stocktakeHistorySummary != null ? stocktakeHistorySummary.itemCount : 0L) - diffCount;
        int equalCount = (int) (j >= 0L ? j : 0L);
        List rows = (List) fragment.getViewModel().getHistoryItems().getValue();
        // The history list must be non-null here; a null value makes this check throw.
        Intrinsics.checkNotNullParameter(rows, "rows");
        List items;
        // With no rows, an empty list is submitted and no headers appear, even when the summary
        // reports counts.
        if (rows.isEmpty()) {
            items = EmptyCertificates.EMPTY;
        } else {
            ArrayList diffRows = new ArrayList<>();
            ArrayList equalRows = new ArrayList<>();
            for (Object o : rows) {
                StocktakeHistoryRow row = (StocktakeHistoryRow) o;
                Intrinsics.checkNotNullParameter(row, "<this>");
                // A row differs when its counted and book quantities differ. Every row goes into
                // exactly one of the two lists, and each list keeps the loaded order.
                if (row.countedQty != row.bookQty) {
                    diffRows.add(o);
                    continue;
                }
                equalRows.add(o);
            }
            List groups = DbUtil.newListBuilder();
            DiffKind diffKind = DiffKind.DIFF;
            // Sections are chosen from the summary's counts, not from the partitioned lists. A
            // section can therefore be added with no rows under it, and rows of a section whose
            // count is 0 are not shown while the other section exists.
            if (diffCount > 0) {
                groups.add(new Pair(diffKind, diffRows));
            }
            if (equalCount > 0) {
                groups.add(new Pair(DiffKind.EQUAL, equalRows));
            }
            List builtGroups = DbUtil.buildList(groups);
            if (!builtGroups.isEmpty()) {
                List grouped = DbUtil.newListBuilder();
                ListIterator iterator = builtGroups.listIterator(0);
                while (true) {
                    ListIterator groupIterator = iterator;
                    if (!groupIterator.hasNext()) {
                        break;
                    }
                    Pair group = (Pair) groupIterator.next();
                    DiffKind kind = (DiffKind) group.first;
                    Iterable groupRows = (List) group.second;
                    // Headers carry the summary counts, not the number of rows below them. For
                    // example, 4 loaded rows (1 differing, 3 matching) with itemCount 10 and
                    // diffCount 2 give Header(DIFF, 2), one row, Header(EQUAL, 8), then three
                    // rows.
                    int count = kind == diffKind ? diffCount : equalCount;
                    grouped.add(new GroupHeader(kind, count));
                    ArrayList rowItems = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(groupRows));
                    for (StocktakeHistoryRow row : (Iterable<StocktakeHistoryRow>) groupRows) {
                        rowItems.add(new RowItem(row));
                    }
                    grouped.addAll(rowItems);
                }
                items = DbUtil.buildList(grouped);
            } else {
                // No section qualifies when both counts are 0, for instance when there is no
                // summary. In that case all rows are shown flat, in loaded order, without headers.
                ArrayList rowItems = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(rows));
                items = rowItems;
                for (StocktakeHistoryRow row : (List<StocktakeHistoryRow>) rows) {
                    rowItems.add(new RowItem(row));
                }
            }
        }
        // Skipping an equal list avoids a diff pass and the commit callback when nothing has
        // changed.
        if (Intrinsics.areEqual(listAdapter.getCurrentList(), items)) {
            return;
        }
        // The callback runs once the adapter has committed the new list.
        listAdapter.submitList(items, new ListCommitCallback(26, fragment));
    }

    public static final void bindState(StocktakeDetailFragment fragment) {
        StocktakeDetailBinding stocktakeDetailBinding = fragment.binding;
        // Returns quietly when there is no view to bind.
        if (stocktakeDetailBinding == null) {
            return;
        }
        TextView textView2 = (TextView) stocktakeDetailBinding.tvProgress;
        TextView textView4 = (TextView) stocktakeDetailBinding.tvTime;
        StateEmptyBinding emptyBinding = (StateEmptyBinding) stocktakeDetailBinding.layoutEmpty;
        StatsBinding statsBinding = (StatsBinding) stocktakeDetailBinding.stats;
        TextView textView = (TextView) stocktakeDetailBinding.tvType;
        // All view-model values are read up front so the visibility rules below work from one
        // snapshot. The casts assume that refreshing and the history items are non-null.
        boolean refreshing = (Boolean) fragment.getViewModel().getRefreshing().getValue();
        List list = (List) fragment.getViewModel().getHistoryItems().getValue();
        ErrorKind errorKind = (ErrorKind) fragment.getViewModel().getErrorMessage().getValue();
        StocktakeHistorySummary stocktakeHistorySummary = (StocktakeHistorySummary) fragment.getViewModel().getCurrentStocktake().getValue();
        ((LinearLayout) stocktakeDetailBinding.layoutError).setVisibility(errorKind != null ? 0 : 8);
        if (errorKind != null) {
            TextView textView3 = (TextView) stocktakeDetailBinding.tvError;
            String str;
            // A network error gets a fixed string. Server and unknown errors show their own
            // message, falling back to the generic load-failed string when it is null. Any other
            // kind gets that generic string.
            if (errorKind.equals(ErrorKind.Network.INSTANCE)) {
                str = fragment.getString(com.cyrorio.cyravia.R.string.stocktake_network_error);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            } else if (errorKind instanceof ErrorKind.Server) {
                str = ((ErrorKind.Server) errorKind).getMessage();
                if (str == null) {
                    str = fragment.getString(com.cyrorio.cyravia.R.string.stocktake_history_load_failed);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
            } else if (errorKind instanceof ErrorKind.Unknown) {
                str = ((ErrorKind.Unknown) errorKind).getMessage();
                if (str == null) {
                    str = fragment.getString(com.cyrorio.cyravia.R.string.stocktake_history_load_failed);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
            } else {
                str = fragment.getString(com.cyrorio.cyravia.R.string.stocktake_history_load_failed);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
            textView3.setText(str);
        }
        ((FrameLayout) stocktakeDetailBinding.layoutLoading).setVisibility(refreshing && list.isEmpty() && errorKind == null ? 0 : 8);
        emptyBinding.root.setVisibility(!refreshing && errorKind == null && list.isEmpty() ? 0 : 8);
        // The message reads as offline when the view model is offline and as empty otherwise; it
        // is set even while the empty layout is hidden.
        emptyBinding.tvMessage.setText(((Boolean) fragment.getViewModel().getOffline().getValue()).booleanValue() ? com.cyrorio.cyravia.R.string.stocktake_history_offline
                : com.cyrorio.cyravia.R.string.stocktake_detail_empty);
        int i = com.cyrorio.cyravia.R.color.toggle_green_selected;
        if (stocktakeHistorySummary != null) {
            String type = stocktakeHistorySummary.type;
            SimpleDateFormat simpleDateFormat = DateUtils.dateFormat;
            Intrinsics.checkNotNullParameter(type, "type");
            // The type string is mapped to a LedgerScope for each of the three styling decisions.
            // FULL selects the full label with green text and a green background, and any other
            // scope selects the partial label in brand colours.
            LedgerScope ledgerScope = LedgerScopeCompanion.fromType(type);
            LedgerScope fullScope = LedgerScope.FULL;
            textView.setText(ledgerScope == fullScope ? com.cyrorio.cyravia.R.string.stocktake_type_full : com.cyrorio.cyravia.R.string.stocktake_type_partial);
            Context context = fragment.requireContext();
            textView.setTextColor(ColorCompat.getColor(context, LedgerScopeCompanion.fromType(type) == fullScope ? com.cyrorio.cyravia.R.color.toggle_green_selected : com.cyrorio.cyravia.R.color.brand));
            Context context1 = fragment.requireContext();
            textView.setBackgroundTintList(DbUtil.getColorStateList(context1, LedgerScopeCompanion.fromType(type) == fullScope ? com.cyrorio.cyravia.R.color.icon_bg_green : com.cyrorio.cyravia.R.color.brand_container));
            textView4.setText(DateUtils.formatIsoDateTime(stocktakeHistorySummary.createdAt));
            // The stats card gets the summary's total, differing and applied counts.
            StockHelpersKt.bindCountColors(statsBinding.tvTotal, statsBinding.tvDiff, statsBinding.tvMatched, stocktakeHistorySummary.itemCount, stocktakeHistorySummary.diffCount, stocktakeHistorySummary.appliedCount);
            // Progress pairs the number of loaded rows with the summary total, for example the
            // arguments 4 and 10 when 4 of 10 items are loaded.
            textView2.setText(fragment.getString(com.cyrorio.cyravia.R.string.stocktake_detail_progress_fmt, Integer.valueOf(list.size()), Long.valueOf(stocktakeHistorySummary.itemCount)));
        } else {
            // Without a summary the type, time and progress texts are cleared, while the stats
            // card keeps whatever it last showed.
            textView.setText("");
            textView4.setText("");
            textView2.setText("");
        }
        View view = (View) stocktakeDetailBinding.dotLoaded;
        Context contextRequireContext = fragment.requireContext();
        // The loaded dot stays toggle_green_selected only when online with at least one row
        // loaded; otherwise it takes surface_variant.
        if (((Boolean) fragment.getViewModel().getOffline().getValue()).booleanValue() || list.isEmpty()) {
            i = com.cyrorio.cyravia.R.color.surface_variant;
        }
        view.setBackgroundTintList(DbUtil.getColorStateList(contextRequireContext, i));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(com.cyrorio.cyravia.R.layout.fragment_stocktake_detail, container, false);
        // i tracks the id currently being looked up, so the exception at the end names the first
        // missing view. The appbar, layout_empty and stats views are included layouts, bound
        // through their own binding classes before the parent binding is built.
        int i = com.cyrorio.cyravia.R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.appbar);
        if (appbarView != null) {
            AppBarBinding appBarBindingBind = AppBarBinding.bind(appbarView);
            i = com.cyrorio.cyravia.R.id.btn_retry;
            TextView btnRetry = (TextView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.btn_retry);
            if (btnRetry != null) {
                i = com.cyrorio.cyravia.R.id.dot_loaded;
                View dotLoaded = ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.dot_loaded);
                if (dotLoaded != null) {
                    i = com.cyrorio.cyravia.R.id.layout_empty;
                    View emptyView = ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.layout_empty);
                    if (emptyView != null) {
                        StateEmptyBinding stateEmptyBindingBind = StateEmptyBinding.bind(emptyView);
                        i = com.cyrorio.cyravia.R.id.layout_error;
                        LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.layout_error);
                        if (layoutError != null) {
                            i = com.cyrorio.cyravia.R.id.layout_loading;
                            FrameLayout layoutLoading = (FrameLayout) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.layout_loading);
                            if (layoutLoading != null) {
                                i = com.cyrorio.cyravia.R.id.rv_detail;
                                RecyclerView rvDetail = (RecyclerView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.rv_detail);
                                if (rvDetail != null) {
                                    i = com.cyrorio.cyravia.R.id.stats;
                                    View statsView = ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.stats);
                                    if (statsView != null) {
                                        StatsBinding statsBindingBind = StatsBinding.bind(statsView);
                                        i = com.cyrorio.cyravia.R.id.tv_error;
                                        TextView tvError = (TextView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.tv_error);
                                        if (tvError != null) {
                                            i = com.cyrorio.cyravia.R.id.tv_progress;
                                            TextView tvProgress = (TextView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.tv_progress);
                                            if (tvProgress != null) {
                                                i = com.cyrorio.cyravia.R.id.tv_time;
                                                TextView tvTime = (TextView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.tv_time);
                                                if (tvTime != null) {
                                                    i = com.cyrorio.cyravia.R.id.tv_type;
                                                    TextView tvType = (TextView) ViewBindings.findChildViewById(viewInflate, com.cyrorio.cyravia.R.id.tv_type);
                                                    if (tvType != null) {
                                                        this.binding = new StocktakeDetailBinding((LinearLayout) viewInflate, appBarBindingBind, btnRetry, dotLoaded, stateEmptyBindingBind, layoutError, layoutLoading, rvDetail, statsBindingBind, tvError, tvProgress, tvTime, tvType);
                                                        LinearLayout root = (LinearLayout) viewInflate;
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
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        StocktakeDetailBinding stocktakeDetailBinding = this.binding;
        // Asserts that a binding exists, then detaches the scroll listener from the old
        // RecyclerView before dropping the binding, since the listener field outlives the view.
        Intrinsics.checkNotNull(stocktakeDetailBinding);
        ((RecyclerView) stocktakeDetailBinding.rvDetail).removeOnScrollListener(this.scrollListener);
        this.binding = null;
    }

    /** submitRows and bindState under the names StocktakeDetailCollector calls. */
    public static final void refreshItems(StocktakeDetailFragment fragment) {
        submitRows(fragment);
    }

    public static final void updateUi(StocktakeDetailFragment fragment) {
        bindState(fragment);
    }
}
