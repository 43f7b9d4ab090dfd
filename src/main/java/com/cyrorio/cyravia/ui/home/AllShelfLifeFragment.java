/*
 * Shows shelf-life records across all products in three modes: BY_MONTH, which is the default,
 * NEAR_EXPIRY and EXPIRED. The screen has a month calendar, a list of expiring rows, a collapsible
 * list of handled rows and a batch-selection bar. C inflates the layout into a ScreenBinding;
 * onViewCreated wires the click listeners and the three adapters and starts a collector on the
 * view lifecycle scope; onDestroyView saves the scroll position in the view model before dropping
 * the binding. updateSyncViews and updateBatchBar redraw purely from fields such as mode, the
 * counts, selectedIds and the sync and expansion flags, so those fields must be current before
 * either is called.
 */
package com.cyrorio.cyravia.ui.home;

import app.media.DateUtils;
import app.media.SelectionState;

import app.contribution.FragmentSupplier;
import app.contribution.FragmentViewModelStoreLambda;
import app.contribution.ViewModelSupplier;

import lazyinit.Lazies;

import app.feedback.FeedbackDispatchFunction;

import app.shelflife.ActionHandler;
import app.shelflife.AllShelfLifeStartedCollectorKt;
import app.shelflife.CalendarAdapter;
import app.shelflife.ShelfLifeViewModel;
import app.shelflife.ExpireAdapter;
import app.shelflife.ExpireListMode;
import app.shelflife.ShelfLifeClickListener;
import app.shelflife.ShelfLifeItemHandler;
import app.shelflife.ShelfLifeMode;
import app.shelflife.ShelfLifeUtils;

import coroutines.CoroutineLauncher;

import app.cyravia.support.StockHelpersKt;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;

import androidx.lifecycle.ViewModelLazy;

import lazy.LazyValue;

import collections.CollectionChecks;
import collections.EmptyValueSet;

import kotlin.reflect.KClass;
import runtime.ClassRefs;
import runtime.NullChecks;

import binding2.ScreenBinding;
import binding2.StateEmptyBinding;

import app.shared.AppBarBinding;
import compat.receiver.ColorCompat;

import colors.ColorResolver;

import views.ViewLookup;

import app.inventory.LifeRecordItem;
import app.inventory.Product;

import java.util.List;
import java.util.Set;

public final class AllShelfLifeFragment extends Hilt_AllShelfLifeFragment {
    /**
     * Non-null only between C and onDestroyView. Every method except updateBatchBar asserts it is
     * non-null, so they may run only while the view exists.
     */
    public ScreenBinding binding;
    /**
     * Read by updateSyncViews: while true, the sync placeholder shows and the empty state is
     * hidden.
     */
    public boolean syncInProgress;
    /**
     * Number of handled records; zero hides the whole handled section in updateBatchBar.
     */
    public int handledCount;
    /**
     * Whether the handled list is open; updateBatchBar uses it to show rvHandled and to rotate the
     * header arrow.
     */
    public boolean handledExpanded;
    /**
     * When this is zero or less outside BY_MONTH, updateBatchBar hides the app-bar action.
     */
    public int expiringCount;
    public final ViewModelLazy viewModel;
    /**
     * Starts true. Together with syncInProgress being false, it lets updateSyncViews show the
     * empty-state layout.
     */
    public boolean emptyAllowed;
    /**
     * Captured once at construction and also handed to the calendar adapter, so a fragment
     * instance keeps the same day for its whole lifetime.
     */
    public final long todayMs;
    public final CalendarAdapter calendarAdapter;
    public final ExpireAdapter adapter;
    public final ExpireAdapter handledAdapter;
    /**
     * updateBatchBar treats every value other than BY_MONTH as the list view, the only one where
     * the handled section and batch selection appear.
     */
    public ShelfLifeMode mode;
    /**
     * Holds record ids, not rows. countSelected matches them against each row's originalRecordIds,
     * and it starts as the empty set.
     */
    public Set selectedIds;
    /** Set in onDestroyView; the view and its binding are gone until the next onCreateView. */
    public boolean viewDestroyed;

    public AllShelfLifeFragment() {
        FragmentSupplier ownerProducer = new FragmentSupplier(14, this);
        LazyValue ownerLazy = Lazies.create(new FragmentSupplier(15, ownerProducer));
        KClass viewModelClass = ClassRefs.classOf(ShelfLifeViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(14, ownerLazy);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(15, ownerLazy);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, ownerLazy, 6);
        // Nothing is created here; the ShelfLifeViewModel is obtained from the producers' store on
        // the first getViewModel call.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        emptyAllowed = true;
        todayMs = DateUtils.startOfToday();
        // Calendar cell taps come back to this fragment through a callback bound to
        // scrollToExpireDate, which takes a long.
        calendarAdapter = new CalendarAdapter(todayMs, new FeedbackDispatchFunction(1, this, AllShelfLifeFragment.class, "scrollToExpireDate", "scrollToExpireDate(J)V", 0, 0, 1));
        // The two adapters fill different handler slots. The expiring adapter leaves its third
        // slot null and the handled adapter leaves its second slot null.
        adapter = new ExpireAdapter(new ShelfLifeItemHandler(this, 0), new ShelfLifeItemHandler(this, 1), null, new ShelfLifeItemHandler(this, 2), 4);
        handledAdapter = new ExpireAdapter(new ShelfLifeItemHandler(this, 3), null, new ShelfLifeItemHandler(this, 4), new ShelfLifeItemHandler(this, 5), 2);
        mode = ShelfLifeMode.BY_MONTH;
        selectedIds = EmptyValueSet.INSTANCE;
    }

    @Override
    public final View C(final LayoutInflater inflater, final ViewGroup container) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_all_shelf_life, container, false);

        // id always holds the resource being looked up, so when a lookup returns null the
        // exception at the end names the first missing view.
        int id = R.id.appbar;
        View appbarView = ViewLookup.findChildViewById(R.id.appbar, view);
        if (appbarView != null) {
            AppBarBinding childView = AppBarBinding.bind(appbarView);
            id = R.id.btn_batch_handle;
            TextView btnBatchHandle = (TextView) ViewLookup.findChildViewById(R.id.btn_batch_handle, view);
            if (btnBatchHandle != null) {
                id = R.id.btn_batch_select_all;
                TextView btnBatchSelectAll = (TextView) ViewLookup.findChildViewById(R.id.btn_batch_select_all, view);
                if (btnBatchSelectAll != null) {
                    id = R.id.btn_mode_expired;
                    TextView btnModeExpired = (TextView) ViewLookup.findChildViewById(R.id.btn_mode_expired, view);
                    if (btnModeExpired != null) {
                        id = R.id.btn_mode_month;
                        TextView btnModeMonth = (TextView) ViewLookup.findChildViewById(R.id.btn_mode_month, view);
                        if (btnModeMonth != null) {
                            id = R.id.btn_mode_near;
                            TextView btnModeNear = (TextView) ViewLookup.findChildViewById(R.id.btn_mode_near, view);
                            if (btnModeNear != null) {
                                id = R.id.btn_next_month;
                                ImageView btnNextMonth = (ImageView) ViewLookup.findChildViewById(R.id.btn_next_month, view);
                                if (btnNextMonth != null) {
                                    id = R.id.btn_prev_month;
                                    ImageView btnPrevMonth = (ImageView) ViewLookup.findChildViewById(R.id.btn_prev_month, view);
                                    if (btnPrevMonth != null) {
                                        id = R.id.iv_handled_arrow;
                                        ImageView ivHandledArrow = (ImageView) ViewLookup.findChildViewById(R.id.iv_handled_arrow, view);
                                        if (ivHandledArrow != null) {
                                            id = R.id.layout_batch_bar;
                                            LinearLayout layoutBatchBar = (LinearLayout) ViewLookup.findChildViewById(R.id.layout_batch_bar, view);
                                            if (layoutBatchBar != null) {
                                                id = R.id.layout_calendar;
                                                LinearLayout layoutCalendar = (LinearLayout) ViewLookup.findChildViewById(R.id.layout_calendar, view);
                                                if (layoutCalendar != null) {
                                                    id = R.id.layout_empty;
                                                    View layoutEmpty = ViewLookup.findChildViewById(R.id.layout_empty, view);
                                                    if (layoutEmpty != null) {
                                                        StateEmptyBinding childView2 = StateEmptyBinding.bind(layoutEmpty);
                                                        id = R.id.layout_handled_header;
                                                        LinearLayout layoutHandledHeader = (LinearLayout) ViewLookup.findChildViewById(R.id.layout_handled_header, view);
                                                        if (layoutHandledHeader != null) {
                                                            id = R.id.layout_sync_initial;
                                                            LinearLayout layoutSyncInitial = (LinearLayout) ViewLookup.findChildViewById(R.id.layout_sync_initial, view);
                                                            if (layoutSyncInitial != null) {
                                                                id = R.id.layout_view_mode;
                                                                // This view must exist for binding to succeed, but
                                                                // it is not kept in ScreenBinding.
                                                                if ((LinearLayout) ViewLookup.findChildViewById(R.id.layout_view_mode, view) != null) {
                                                                    id = R.id.root_scroll;
                                                                    NestedScrollView rootScroll = (NestedScrollView) ViewLookup.findChildViewById(R.id.root_scroll, view);
                                                                    if (rootScroll != null) {
                                                                        id = R.id.rv_calendar;
                                                                        RecyclerView rvCalendar = (RecyclerView) ViewLookup.findChildViewById(R.id.rv_calendar, view);
                                                                        if (rvCalendar != null) {
                                                                            id = R.id.rv_expiring;
                                                                            RecyclerView rvExpiring = (RecyclerView) ViewLookup.findChildViewById(R.id.rv_expiring, view);
                                                                            if (rvExpiring != null) {
                                                                                id = R.id.rv_handled;
                                                                                RecyclerView rvHandled = (RecyclerView) ViewLookup.findChildViewById(R.id.rv_handled, view);
                                                                                if (rvHandled != null) {
                                                                                    id = R.id.tv_batch_selected;
                                                                                    TextView tvBatchSelected = (TextView) ViewLookup.findChildViewById(R.id.tv_batch_selected, view);
                                                                                    if (tvBatchSelected != null) {
                                                                                        id = R.id.tv_handled_title;
                                                                                        TextView tvHandledTitle = (TextView) ViewLookup.findChildViewById(R.id.tv_handled_title, view);
                                                                                        if (tvHandledTitle != null) {
                                                                                            id = R.id.tv_month;
                                                                                            TextView tvMonth = (TextView) ViewLookup.findChildViewById(R.id.tv_month, view);
                                                                                            if (tvMonth != null) {
                                                                                                // The cast requires the layout's root element to be
                                                                                                // a LinearLayout.
                                                                                                LinearLayout root = (LinearLayout) view;
                                                                                                ScreenBinding screenBinding = new ScreenBinding(root, childView, btnBatchHandle, btnBatchSelectAll, btnModeExpired, btnModeMonth, btnModeNear, btnNextMonth, btnPrevMonth, ivHandledArrow, layoutBatchBar, layoutCalendar, childView2, layoutHandledHeader, layoutSyncInitial, rootScroll, rvCalendar, rvExpiring, rvHandled, tvBatchSelected, tvHandledTitle, tvMonth);
                                                                                                this.binding = screenBinding;
                                                                                                NullChecks.checkExpressionNotNull(root, "getRoot(...)");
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
        // Reached only when one of the nested lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        ShelfLifeViewModel vm = getViewModel();
        SelectionState store = vm.selectionState;

        ScreenBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        int y = ((NestedScrollView) binding.rootScroll).getScrollY();

        // getClass dereferences store, so a null selectionState throws here before anything is
        // written.
        store.getClass();
        // Only a positive offset is saved. For example, y = 240 stores index 240 and clears
        // selected, while y = 0 leaves whatever was saved earlier.
        if (y > 0) {
            store.index = y;
            store.selected = false;
        }
        this.viewDestroyed = true;
        // After this, updateBatchBar returns early, and any other method that asserts on the
        // binding would throw until C runs again.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        ScreenBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        binding.appbar.ivBack.setVisibility(View.VISIBLE);

        ScreenBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        binding2.appbar.ivBack.setOnClickListener(new ShelfLifeClickListener(this, 0));

        ScreenBinding binding3 = this.binding;
        NullChecks.checkNotNull(binding3);
        binding3.appbar.tvTitle.setText(R.string.shelf_life_all_title);

        ScreenBinding binding4 = this.binding;
        NullChecks.checkNotNull(binding4);
        binding4.appbar.ivAction.setOnClickListener(new ShelfLifeClickListener(this, 1));

        // The arguments are the activity's intent extras. If both flags are true, startNearExpiry
        // is checked first and wins; if neither is set, the view model's mode is left unchanged.
        BaseBundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("startNearExpiry")) {
            getViewModel().setGroupingMode(ShelfLifeMode.NEAR_EXPIRY);
        } else {
            BaseBundle arguments2 = getArguments();
            if (arguments2 != null && arguments2.getBoolean("startExpired")) {
                getViewModel().setGroupingMode(ShelfLifeMode.EXPIRED);
            }
        }
        ScreenBinding binding5 = this.binding;
        NullChecks.checkNotNull(binding5);
        binding5.btnPrevMonth.setOnClickListener(new ShelfLifeClickListener(this, 2));
        ScreenBinding binding6 = this.binding;
        NullChecks.checkNotNull(binding6);
        binding6.btnNextMonth.setOnClickListener(new ShelfLifeClickListener(this, 3));
        ScreenBinding binding7 = this.binding;
        NullChecks.checkNotNull(binding7);
        binding7.btnModeMonth.setOnClickListener(new ShelfLifeClickListener(this, 4));
        ScreenBinding binding8 = this.binding;
        NullChecks.checkNotNull(binding8);
        binding8.btnModeExpired.setOnClickListener(new ShelfLifeClickListener(this, 5));
        ScreenBinding binding9 = this.binding;
        NullChecks.checkNotNull(binding9);
        binding9.btnModeNear.setOnClickListener(new ShelfLifeClickListener(this, 6));
        ScreenBinding binding10 = this.binding;
        NullChecks.checkNotNull(binding10);
        binding10.layoutEmpty.tvMessage.setText(R.string.empty_expire);
        ScreenBinding binding11 = this.binding;
        NullChecks.checkNotNull(binding11);
        // Seven columns, so each grid row holds seven calendar cells.
        binding11.rvCalendar.setLayoutManager(new GridLayoutManager(requireContext(), 7));
        ScreenBinding binding12 = this.binding;
        NullChecks.checkNotNull(binding12);
        binding12.rvCalendar.setAdapter(calendarAdapter);
        ScreenBinding binding13 = this.binding;
        NullChecks.checkNotNull(binding13);
        // With no item animator, adapter updates apply at once without change animations; the same
        // is done for both lists below.
        binding13.rvCalendar.setItemAnimator(null);
        ScreenBinding binding14 = this.binding;
        NullChecks.checkNotNull(binding14);
        // Orientation 1 is RecyclerView's vertical orientation, and the layout is not reversed.
        binding14.rvExpiring.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        ScreenBinding binding15 = this.binding;
        NullChecks.checkNotNull(binding15);
        binding15.rvExpiring.setAdapter(adapter);
        ScreenBinding binding16 = this.binding;
        NullChecks.checkNotNull(binding16);
        binding16.rvExpiring.setItemAnimator(null);
        ScreenBinding binding17 = this.binding;
        NullChecks.checkNotNull(binding17);
        binding17.rvHandled.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        ScreenBinding binding18 = this.binding;
        NullChecks.checkNotNull(binding18);
        binding18.rvHandled.setAdapter(handledAdapter);
        ScreenBinding binding19 = this.binding;
        NullChecks.checkNotNull(binding19);
        binding19.rvHandled.setItemAnimator(null);

        ScreenBinding binding20 = this.binding;
        NullChecks.checkNotNull(binding20);
        binding20.layoutHandledHeader.setOnClickListener(new ShelfLifeClickListener(this, 7));
        ScreenBinding binding21 = this.binding;
        NullChecks.checkNotNull(binding21);
        binding21.btnBatchSelectAll.setOnClickListener(new ShelfLifeClickListener(this, 8));
        ScreenBinding binding22 = this.binding;
        NullChecks.checkNotNull(binding22);
        binding22.btnBatchHandle.setOnClickListener(new ShelfLifeClickListener(this, 9));
        // Tying the collector to the view lifecycle scope cancels it when the view is destroyed,
        // which matches how long the binding lives.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> AllShelfLifeStartedCollectorKt.allShelfLifeStartedCollector(this, (kotlin.coroutines.Continuation) c), 3);
    }

    public final ShelfLifeViewModel getViewModel() {
        // ViewModelLazy resolves the view model on the first call and returns that same instance
        // afterwards.
        return (ShelfLifeViewModel) viewModel.getValue();
    }

    // Top offset of the view relative to the root scroll view, or null if it is not inside it.
    public final Integer offsetFromRoot(final View view) {
        // Adds view.getTop() to the getTop() of each ancestor below rootScroll. For example, a
        // view at top 20 inside a container at top 300 that sits directly in rootScroll gives 320.
        // This is a position in the scroll content, unaffected by the current scroll.
        ScreenBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        NestedScrollView rootScroll = (NestedScrollView) binding.rootScroll;
        int offset = view.getTop();
        ViewParent parent = view.getParent();
        View itemView;
        if (parent instanceof View) {
            itemView = (View) parent;
        } else {
            itemView = null;
        }
        while (itemView != null && itemView != rootScroll) {
            offset += itemView.getTop();
            ViewParent nextParent = itemView.getParent();
            if (nextParent instanceof View) {
                itemView = (View) nextParent;
                continue;
            }
            itemView = null;
        }
        // The loop ends either at rootScroll or at a non-View parent. Only the first case yields
        // an offset; a detached view or one outside the scroll view gives null.
        if (itemView == rootScroll) {
            return offset;
        }
        return null;
    }

    public final void onExpiringItemClick(LifeRecordItem item) {
        // A record that is already handled opens that product's shelf-life screen instead of the
        // handle dialog.
        if (item.record.handledAt != null) {
            Product product = item.product;
            // Prefers the id of the loaded product and falls back to the record's productId when
            // the product is null.
            long rid = product != null ? product.id : item.record.productId;
            int companion = ShelfLifeActivity.COMPANION;
            startActivity(StockHelpersKt.shelfLifeIntent(requireContext(), rid));
            return;
        }
        // An unhandled record opens the handle dialog, and ActionHandler carries the item to the
        // chosen action.
        ShelfLifeUtils.showHandleDialog(requireContext(), 1, new ActionHandler(this, item, 0));
    }

    public final void updateSyncViews() {
        ScreenBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        View barBinding = binding.layoutSyncInitial;
        NullChecks.checkExpressionNotNull(barBinding, "layoutSyncInitial");
        // The sync placeholder shows only while a sync is running.
        barBinding.setVisibility(this.syncInProgress ? View.VISIBLE : View.GONE);
        ScreenBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        View barLayout = binding2.layoutEmpty.root;
        NullChecks.checkExpressionNotNull(barLayout, "getRoot(...)");

        // The empty state shows only when no sync is running and emptyAllowed is true. For
        // example, syncInProgress = true gives the placeholder VISIBLE and the empty layout GONE.
        boolean show = !this.syncInProgress && this.emptyAllowed;
        barLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void updateBatchBar() {
        final ScreenBinding currentBinding = this.binding;
        if (currentBinding == null) {
            return;
        }
        TextView btnBatchHandle = currentBinding.btnBatchHandle;
        ImageView actionView = currentBinding.appbar.ivAction;
        boolean notByMonth = this.mode != ShelfLifeMode.BY_MONTH;
        // The handled header needs a non-month mode and at least one handled record. The list
        // below it also needs handledExpanded.
        boolean showHandledSection = notByMonth && this.handledCount > 0;
        currentBinding.layoutHandledHeader.setVisibility(showHandledSection ? View.VISIBLE : View.GONE);
        currentBinding.rvHandled.setVisibility((showHandledSection && this.handledExpanded) ? View.VISIBLE : View.GONE);
        // The header arrow rotates 90 degrees when expanded and 0 when collapsed.
        currentBinding.ivHandledArrow.setRotation(this.handledExpanded ? 90.0f : 0.0f);
        currentBinding.tvHandledTitle.setText(getString(R.string.shelf_life_handled_section, Integer.valueOf(this.handledCount)));

        // Batch mode needs a non-month mode and a true value in the view model's
        // detailVisibleState.
        boolean isBatch = notByMonth && (Boolean) getViewModel().detailVisibleState.getValue();
        // In BY_MONTH the action stays visible. In the other modes it hides when nothing is
        // expiring, and the action word always copies the icon's visibility.
        actionView.setVisibility(notByMonth && this.expiringCount <= 0 ? View.GONE : View.VISIBLE);
        currentBinding.appbar.actionWord.setVisibility(actionView.getVisibility());
        // The brand tint marks batch mode as active, and a null tint list restores the icon's
        // default colour.
        actionView.setImageTintList(isBatch ? ColorCompat.getColorStateList(requireContext(), R.color.brand) : null);

        int count = countSelected();
        currentBinding.layoutBatchBar.setVisibility(isBatch ? View.VISIBLE : View.GONE);
        currentBinding.tvBatchSelected.setText(getString(R.string.shelf_life_batch_selected, Integer.valueOf(count)));

        // With nothing selected, the batch-handle button is disabled and dimmed to 0.35 alpha.
        btnBatchHandle.setEnabled(count > 0);
        btnBatchHandle.setAlpha(count > 0 ? 1.0f : 0.35f);
        // Rows become selectable only in batch mode; otherwise they show their record status.
        ExpireListMode status = (notByMonth && isBatch) ? ExpireListMode.SELECTABLE : ExpireListMode.RECORD_STATUS;
        adapter.updateSelection(status, this.selectedIds);
        // The handled list never takes part in selection, so it always gets HANDLED mode with an
        // empty set.
        handledAdapter.updateSelection(ExpireListMode.HANDLED, EmptyValueSet.INSTANCE);
    }

    public final int countSelected() {
        int count = 0;
        // An empty selection or an empty list returns 0 without scanning.
        if (!this.selectedIds.isEmpty()) {
            List currentList = this.adapter.getCurrentList();
            NullChecks.checkExpressionNotNull(currentList, "getCurrentList(...)");
            if (!currentList.isEmpty()) {
                for (Object element : currentList) {
                    LifeRecordItem item = (LifeRecordItem) element;
                    // A row counts only if it has record ids and every one of them is selected.
                    // For example, selectedIds {1,2,3} with rows {1,2}, {3,4} and {} gives 1. If
                    // the counter wraps past Integer.MAX_VALUE, throwCountOverflow is called.
                    if (!item.originalRecordIds.isEmpty() && this.selectedIds.containsAll(item.originalRecordIds) && ++count < 0) {
                        CollectionChecks.throwCountOverflow();
                        throw null;
                    }
                }
                return count;
            }
        }
        return 0;
    }

    public final void styleSegment(TextView view, boolean value) {
        // The selected segment gets the solid pill background and white text; an unselected one
        // gets a transparent background and text_primary.
        view.setBackgroundResource(value ? R.drawable.bg_segment_pill_solid : android.R.color.transparent);
        int color = ColorResolver.getColor(requireContext(), value ? android.R.color.white : R.color.text_primary);
        view.setTextColor(color);
    }

    /** The list rows' name for {@link #onExpiringItemClick}. */
    public final void onItemAction(LifeRecordItem item) {
        onExpiringItemClick(item);
    }
}
