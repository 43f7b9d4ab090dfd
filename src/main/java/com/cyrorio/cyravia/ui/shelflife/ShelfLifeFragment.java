/*
 * Shows a product's shelf-life records: a summary card for the product, three status tabs
 * (monitoring, expired, history), a record list and an empty-state panel. The view model is
 * created lazily through a ViewModelLazy assembled in the constructor. C inflates and binds the
 * layout into binding. onViewCreated wires the header, tab and add-record clicks, styles the tabs
 * and starts a collector tied to the view lifecycle. onDestroyView undoes the listener, the
 * tutorial anchor and the tutorial flags before dropping binding. The static helpers read binding
 * and the view model; bindSummary and updateEmptyState do nothing while binding is null, so they
 * are harmless between view destruction and recreation.
 */
package com.cyrorio.cyravia.ui.shelflife;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.contribution.FragmentViewModelStoreLambda;
import app.coroutines.CoroutineDefaults;
import app.coroutines.CoroutineLauncher;
import androidx.lifecycle.ViewModelLazy;
import app.images.ThumbnailLoader;
import app.inventory.Product;
import app.inventory.ShelfLifeStatus;
import app.inventory.ui.ChipViews;
import app.lambdas.FragmentProducer;
import app.media.Formatters;
import app.media.OptionClickListener;
import app.preset.IllegalPresetException;
import app.shelflife2.BatchMode;
import app.shelflife2.RecordAdapter;
import app.shelflife2.RepeatOnStartedJobKt;
import app.shelflife2.ShelfLifeCallbacks;
import app.shelflife2.ShelfLifeClickListener;
import app.shelflife2.ShelfLifeOwnerLambda;
import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeViewModel;
import app.stocktake2.RewardedShelfRepository;
import ui.handlers.ClickHandler;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.tutorial.TutorialAnchors;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;

import compat.receiver.ColorCompat;

import flow.CameraSelectorKeys;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 库存效期跟踪页面 Fragment
 * 显示商品的有效期记录，支持按状态（监控中/已过期/历史）筛选
 */
public final class ShelfLifeFragment extends Hilt_ShelfLifeFragment {

    /**
     * getValue builds the view model on first access, using the factory, store and owner lambdas
     * passed to ViewModelLazy in the constructor, and returns the same instance afterwards.
     */
    public final ShelfLifeViewModel getViewModel() {
        return (ShelfLifeViewModel) this.viewModel.getValue();
    }

    /**
     * Filled by injectFragment in the Hilt base class during onAttach; it is null before the
     * fragment is attached.
     */
    public RewardedShelfRepository dependency;

    public final ViewModelLazy viewModel;

    /**
     * Starts as false when the fragment is constructed.
     */
    public final MutableStateFlow loadingState;

    /**
     * When this is null, bindSummary hides the whole summary layout instead of filling it.
     */
    public Product summary;

    public final RecordAdapter adapter;

    public final app.media.ScrollListener scrollListener;

    /**
     * Maps tag id to tag name; it starts as CameraSelectorKeys.EMPTY, and bindSummary drops any
     * product tag whose id is not a key here.
     */
    public Map productNames;

    public BatchMode selectedTab;

    /**
     * Non-null only from C until the end of onDestroyView; the methods that use it either check
     * for null or assert it.
     */
    public binding2.FormBinding binding;

    public ShelfLifeFragment() {
        super();
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        // The producer, the lazy holder and the three lambdas below share one lazy value, so the
        // factory, store and owner all resolve from the same source.
        FragmentProducer lambda = new FragmentProducer(29, this);

        Lazy lazy = CoroutineDefaults.lazy(
                new ShelfLifeProviderLambda(0, lambda));

        KClass clazz = Reflection.getOrCreateKotlinClass(ShelfLifeViewModel.class);
        app.hilt.util.FragmentHelpers factory =
                new app.hilt.util.FragmentHelpers(lazy, 29);

        ShelfLifeOwnerLambda owner =
                new ShelfLifeOwnerLambda(lazy, 0);

        FragmentViewModelStoreLambda store =
                new FragmentViewModelStoreLambda(this, lazy, 27);

        // The class, factory, store and owner are combined here; nothing is created until
        // getViewModel first reads the value.
        this.viewModel = new ViewModelLazy(clazz, factory, store, owner);

        // Every adapter callback is a ShelfLifeCallbacks bound to this fragment; they differ only
        // by their index argument, and that argument is what separates them.
        this.adapter = new RecordAdapter(
                new ShelfLifeCallbacks(this, 2),
                new ShelfLifeCallbacks(this, 3),
                new ShelfLifeCallbacks(this, 4),
                new ShelfLifeCallbacks(this, 5),
                new ShelfLifeCallbacks(this, 0),
                new ShelfLifeCallbacks(this, 1));

        // With an empty map, no tag chips appear until real names are assigned.
        this.productNames = CameraSelectorKeys.EMPTY;

        // One listener instance for the fragment's lifetime: onViewCreated adds it and
        // onDestroyView removes the same object, which only works because it is not recreated.
        this.scrollListener = new app.media.ScrollListener(4, this);
    }

    /**
     * Fills the summary card from fragment.summary: it loads the thumbnail, sets name, stock and
     * barcode text, builds tag chips and shows the shelf-life line. It returns early when there is
     * no binding, and it hides the card when there is no product.
     */
    public static final void bindSummary(ShelfLifeFragment fragment) {
        binding2.FormBinding viewBinding = fragment.binding;
        if (viewBinding != null) {
            TextView shelfLifeText = viewBinding.tipView;
            ImageView thumbView = (ImageView) viewBinding.divider;
            View summaryLayout = viewBinding.actionRow;
            Product product = fragment.summary;
            // 8 is View.GONE and 0 is View.VISIBLE; these raw values are used for visibility
            // throughout.
            int gone = 8;
            if (product == null) {
                summaryLayout.setVisibility(8);
                return;
            }
            String barcode = product.barcode;
            summaryLayout.setVisibility(0);
            // The thumbnail call receives the barcode, name and spec as well as the image URL,
            // together with a true flag.
            ThumbnailLoader.load(thumbView, product.imageUrl, product.barcode, product.name, product.spec, true);
            thumbView.setOnClickListener(new ClickHandler(viewBinding, 7, product));
            viewBinding.noteView.setText(Formatters.formatName(product.name, product.spec, barcode));
            ((TextView) viewBinding.stateView).setText(String.valueOf(product.stockQuantity));
            viewBinding.hintView.setText(Formatters.formatBarcode(barcode));
            FlexboxLayout tagsLayout = (FlexboxLayout) viewBinding.contentView;
            Iterable tagIds = product.groupIds;
            ArrayList list = new ArrayList<>();
            // 只显示已知名称的标签
            for (Number number : (Iterable<Number>) tagIds) {
                long tagId = number.longValue();
                // The id is boxed for the map lookup; for groupIds [3, 9] where only 3 has a name,
                // the list ends up holding the single pair (3, name).
                String tagName = (String) fragment.productNames.get(tagId);
                kotlin.Pair pair;
                if (tagName != null) {
                    Long boxedId = tagId;
                    pair = new kotlin.Pair(boxedId, tagName);
                } else {
                    pair = null;
                }
                if (pair != null) {
                    list.add(pair);
                }
            }
            // Chips are rebuilt from the filtered list each time, so tags without a name never
            // reach the layout.
            ChipViews.populateChips(tagsLayout, list, 12);
            int shelfLife = product.shelfLifeValue;
            // A non-positive value hides the line; for 180 the string resource chosen by
            // shelfLifeFormatRes for the product's unit is filled with 180.
            shelfLifeText.setVisibility(shelfLife > 0 ? 0 : gone);
            if (shelfLife > 0) {
                shelfLifeText.setText(fragment.getString(Formatters.shelfLifeFormatRes(product.shelfLifeUnit),
                        Integer.valueOf(shelfLife)));
            }
        }
    }

    /**
     * Shows or hides the empty panel and picks its message from the current mode. It does nothing
     * while binding is null.
     */
    public static final void updateEmptyState(ShelfLifeFragment fragment) {
        binding2.FormBinding viewBinding = fragment.binding;
        if (viewBinding == null) {
            return;
        }
        binding2.StateEmptyBinding emptyState = (binding2.StateEmptyBinding) viewBinding.contentHolder;
        // 列表为空且不在加载中时显示空状态
        boolean empty = ((List) fragment.getViewModel().getFilteredItems().getValue()).isEmpty()
                && !((Boolean) fragment.getViewModel().getSaving().getValue()).booleanValue();
        // For example, an empty list while saving is true keeps the panel hidden, so it does not
        // flash during a save.
        emptyState.root.setVisibility(empty ? 0 : 8);
        TextView messageText = emptyState.messageText;
        // The mode is mapped by ordinal: 0 gives the monitoring message, 1 the expired message, 2
        // the history message, and any other ordinal throws IllegalPresetException.
        int ordinal = ((ShelfLifeStatus) fragment.getViewModel().getMode().getValue()).ordinal();
        int textRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalPresetException();
                }
                textRes = R.string.shelf_life_empty_history;
            } else {
                textRes = R.string.shelf_life_empty_expired;
            }
        } else {
            textRes = R.string.shelf_life_empty_monitoring;
        }
        messageText.setText(textRes);
    }

    /**
     * Styles one option in the view-mode popup and sets its click handler. The option counts as
     * selected when the view model's filter is the same object as mode.
     */
    public static final void bindModeOption(ShelfLifeFragment fragment, PopupWindow window, TextView view,
            BatchMode mode) {
        // The 1/0 value also serves as the typeface style below: 1 is Typeface.BOLD and 0 is
        // Typeface.NORMAL.
        int selected;
        if (fragment.getViewModel().getFilter().getValue() == mode) {
            selected = 1;
        } else {
            selected = 0;
        }
        view.setTextColor(ColorCompat.getColor(fragment.requireContext(),
                selected != 0 ? R.color.brand : R.color.text_primary));
        view.setTypeface(null, selected);
        // The listener receives the popup, the fragment and the mode, so a click on the option can
        // act on both the window and the fragment.
        view.setOnClickListener(new OptionClickListener(window, fragment, mode, 15));
    }

    /**
     * Inflates fragment_shelf_life without attaching it, then looks up each required child in a
     * fixed order. If a view is missing, it throws a NullPointerException that names the resource
     * of the first view it failed to find.
     */
    @Override
    public final View C(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflated = inflater.inflate(R.layout.fragment_shelf_life, viewGroup, false);

        // id always holds the view being looked up, so the code after the nested checks knows
        // which one was missing.
        int id = R.id.appbar;
        View toolbarView = ViewBindings.findChildViewById(inflated, R.id.appbar);
        if (toolbarView != null) {
            app.shared.AppBarBinding appbar = app.shared.AppBarBinding.bind(toolbarView);

            id = R.id.btn_add_record;
            TextView btnAddRecord = (TextView) ViewBindings.findChildViewById(inflated, R.id.btn_add_record);
            if (btnAddRecord != null) {

                id = R.id.btn_tab_expired;
                TextView btnTabExpired = (TextView) ViewBindings.findChildViewById(inflated, R.id.btn_tab_expired);
                if (btnTabExpired != null) {

                    id = R.id.btn_tab_history;
                    TextView btnTabHistory = (TextView) ViewBindings.findChildViewById(inflated, R.id.btn_tab_history);
                    if (btnTabHistory != null) {

                        id = R.id.btn_tab_monitoring;
                        TextView btnTabMonitoring = (TextView) ViewBindings.findChildViewById(inflated, R.id.btn_tab_monitoring);
                        if (btnTabMonitoring != null) {

                            id = R.id.iv_summary_thumb;
                            ImageView ivSummaryThumb = (ImageView) ViewBindings.findChildViewById(inflated, R.id.iv_summary_thumb);
                            if (ivSummaryThumb != null) {

                                id = R.id.layout_empty;
                                View layoutEmpty = ViewBindings.findChildViewById(inflated, R.id.layout_empty);
                                if (layoutEmpty != null) {
                                    binding2.StateEmptyBinding stateEmpty = binding2.StateEmptyBinding.bind(layoutEmpty);

                                    id = R.id.layout_product_summary;
                                    LinearLayout layoutProductSummary = (LinearLayout) ViewBindings.findChildViewById(
                                            inflated, R.id.layout_product_summary);
                                    if (layoutProductSummary != null) {

                                        id = R.id.layout_shelf_tabs;
                                        LinearLayout layoutShelfTabs = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.layout_shelf_tabs);
                                        if (layoutShelfTabs != null) {

                                            id = R.id.layout_summary_tags;
                                            FlexboxLayout flexLayout = (FlexboxLayout) ViewBindings.findChildViewById(inflated, R.id.layout_summary_tags);
                                            if (flexLayout != null) {

                                                id = R.id.rv_records;
                                                RecyclerView rvRecords = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.rv_records);
                                                if (rvRecords != null) {

                                                    id = R.id.tv_summary_barcode;
                                                    TextView tvSummaryBarcode = (TextView) ViewBindings.findChildViewById(inflated, R.id.tv_summary_barcode);
                                                    if (tvSummaryBarcode != null) {

                                                        id = R.id.tv_summary_name;
                                                        TextView tvSummaryName = (TextView) ViewBindings.findChildViewById(inflated, R.id.tv_summary_name);
                                                        if (tvSummaryName != null) {

                                                            id = R.id.tv_summary_shelf_life;
                                                            TextView tvSummaryShelfLife = (TextView) ViewBindings.findChildViewById(inflated, R.id.tv_summary_shelf_life);
                                                            if (tvSummaryShelfLife != null) {

                                                                id = R.id.tv_summary_stock;
                                                                TextView tvSummaryStock = (TextView) ViewBindings.findChildViewById(inflated, R.id.tv_summary_stock);
                                                                if (tvSummaryStock != null) {

                                                                    binding = new binding2.FormBinding(
                                                                            (LinearLayout) inflated, appbar, btnAddRecord,
                                                                            btnTabExpired, btnTabHistory, btnTabMonitoring,
                                                                            ivSummaryThumb, stateEmpty, layoutProductSummary,
                                                                            flexLayout, rvRecords, tvSummaryBarcode,
                                                                            tvSummaryName, tvSummaryShelfLife, tvSummaryStock);
                                                                    // Found with plain findViewById and never checked,
                                                                    // so layoutLoading may be null; it is not one of the
                                                                    // required views.
                                                                    binding.layoutLoading = inflated.findViewById(R.id.layout_loading);

                                                                    return (LinearLayout) inflated;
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

        // Reached only when a lookup failed; for example, if btn_tab_history is missing, the
        // message ends with that view's resource name.
        Resources res = inflated.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        binding2.FormBinding viewBinding = this.binding;
        // Throws if called without a bound view, because the cleanup below needs the RecyclerView.
        Intrinsics.checkNotNull(viewBinding);

        ((RecyclerView) viewBinding.toggleView).removeOnScrollListener(this.scrollListener);

        // Uses the same key as registerAnchor in onViewCreated, so the anchor does not outlive its
        // view.
        TutorialAnchors.unregisterAnchor("shelf_life_add");

        // The four tutorial flags are reset so the next view for this screen starts from a clean
        // tutorial state.
        TutorialManager.setFlag("shelf_add_dialog_opened", false);
        TutorialManager.setFlag("shelf_date_picker_opened", false);
        TutorialManager.setFlag("shelf_date_confirmed", false);
        TutorialManager.setFlag("shelf_record_saved", false);

        // Cleared last, because every step above still reads the binding.
        this.binding = null;
    }

    /**
     * Needs the binding created by C. It sets up the header (back icon, title, view-mode icon),
     * attaches click listeners, registers the add button as a tutorial anchor, styles the tabs
     * from the current mode, attaches the list, and starts a collector scoped to the view
     * lifecycle.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        binding2.FormBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);

        ((ImageView) viewBinding.headerView.ivBack).setVisibility(0);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ImageView) viewBinding.headerView.ivBack).setOnClickListener(
                new ShelfLifeClickListener(this, 0));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((TextView) viewBinding.headerView.titleText).setText(R.string.shelf_life_title);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ImageView) viewBinding.headerView.actionIcon).setVisibility(0);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ImageView) viewBinding.headerView.actionIcon).setImageResource(R.drawable.ic_batch);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ImageView) viewBinding.headerView.actionIcon).setContentDescription(
                getString(R.string.shelf_life_view_mode_desc));
        // Reuses the binding already checked above; the icon's content description and the action
        // word share the same string.
        viewBinding.headerView.actionWord.setText(R.string.shelf_life_view_mode_desc);

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ImageView) viewBinding.headerView.actionIcon).setOnClickListener(
                new ShelfLifeClickListener(this, 1));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // footerView, subtitleView and valueView are the three tabs; updateTabs pairs them with
        // MONITORING, EXPIRED and HISTORY in that order.
        viewBinding.footerView.setOnClickListener(
                new ShelfLifeClickListener(this, 2));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.subtitleView.setOnClickListener(
                new ShelfLifeClickListener(this, 3));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.valueView.setOnClickListener(
                new ShelfLifeClickListener(this, 4));

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.titleView.setOnClickListener(
                new ShelfLifeClickListener(this, 5));

        Map anchors = TutorialAnchors.anchors;
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TextView btnAddRecord = viewBinding.titleView;
        // titleView is the add-record button; it is registered under the key that onDestroyView
        // unregisters.
        TutorialAnchors.registerAnchor(btnAddRecord, "shelf_life_add");

        ShelfLifeStatus initialFilter = (ShelfLifeStatus) this.getViewModel().getMode().getValue();
        // The tabs are styled from the current mode before the collector starts, so the first
        // frame already shows the right selection.
        this.updateTabs(initialFilter);

        binding2.FormBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        RecyclerView rvRecords = (RecyclerView) viewBinding2.toggleView;
        Context context = this.requireContext();
        // The layout manager uses its default vertical orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());

        rvRecords.setLayoutManager(layoutManager);

        binding2.FormBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.toggleView).setAdapter(this.adapter);

        binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.toggleView).addOnScrollListener(this.scrollListener);

        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);

        // The lambda ignores its scope argument and calls repeatOnStarted with the fragment and
        // the continuation it is given.
        kotlin.jvm.functions.Function2 job = (s, c) -> RepeatOnStartedJobKt.repeatOnStarted(this, (kotlin.coroutines.Continuation) c);

        // Launched in the view lifecycle's scope, so the job is cancelled when the view is
        // destroyed and restarted with each new view.
        CoroutineLauncher.launch(scope, null, job, 3);
    }

    /**
     * Restyles the three tabs so that only the one matching selectedFilter looks selected, and
     * shows the add button only for monitoring. It does nothing while binding is null.
     */
    public final void updateTabs(ShelfLifeStatus selectedFilter) {
        binding2.FormBinding binding = this.binding;
        if (binding == null) return;

        kotlin.Pair[] pairs = new kotlin.Pair[3];

        TextView footer = binding.footerView;
        pairs[0] = new kotlin.Pair(footer, ShelfLifeStatus.MONITORING);

        TextView subtitle = binding.subtitleView;
        pairs[1] = new kotlin.Pair(subtitle, ShelfLifeStatus.EXPIRED);

        TextView value = binding.valueView;
        pairs[2] = new kotlin.Pair(value, ShelfLifeStatus.HISTORY);

        Iterator iterator = CollectionsKt.listOf(pairs).iterator();
        while (iterator.hasNext()) {
            kotlin.Pair pair = (kotlin.Pair) iterator.next();
            Object first = pair.getFirst();
            Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
            TextView tab = (TextView) first;

            // The enum values are compared by reference, so exactly one tab matches any non-null
            // status.
            boolean isSelected = selectedFilter == (ShelfLifeStatus) pair.getSecond();

            // For example, with EXPIRED, subtitleView gets the solid pill with white bold text,
            // while footerView and valueView get a transparent background, primary text colour and
            // normal style.
            int bgResource = isSelected
                    ? R.drawable.bg_segment_pill_solid
                    : android.R.color.transparent;
            tab.setBackgroundResource(bgResource);

            int colorParam1 = isSelected
                    ? android.R.color.white
                    : R.color.text_primary;
            Context context = this.requireContext();
            int color = ColorCompat.getColor(context, colorParam1);
            tab.setTextColor(color);

            // 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
            int typeface = isSelected ? 1 : 0;
            tab.setTypeface(null, typeface);
        }

        TextView btnAddRecord = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(btnAddRecord, "btnAddRecord");

        // 仅在“监控中”标签下显示添加按钮
        boolean isMonitoring = selectedFilter == ShelfLifeStatus.MONITORING;
        int addVisibility = isMonitoring ? 0 : 8;
        int visibility = addVisibility;
        btnAddRecord.setVisibility(visibility);
    }

    /** The view-mode popup's name for {@link #bindModeOption}. */
    public static final void bindTabStyle(ShelfLifeFragment fragment, PopupWindow window, TextView view, BatchMode mode) {
        // Delegates with unchanged arguments, so the selection highlight and click handling are
        // exactly those of bindModeOption.
        bindModeOption(fragment, window, view, mode);
    }
}
