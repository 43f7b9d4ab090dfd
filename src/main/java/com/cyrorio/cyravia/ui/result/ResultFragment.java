/*
 * Shows a stock-in order. The screen holds its date, barcode count and total, its product rows, a
 * tip when some products have no retail price, and app-bar actions for back, check bill and print.
 * L builds the views and passes its local ResultAdapter to resultCollectJob. renderRecordDetail
 * and renderSummary take the values to show, store them in record and rows, and both call
 * updatePrintDocument. Because that method builds the STOCK_IN document for bizTypeSelector only
 * once a record is present, the two render calls can arrive in either order. handleProductClick
 * starts recordCountJob on the view model's scope for a tapped row.
 */
package com.cyrorio.cyravia.ui.result;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.contribution.FragmentViewModelStoreLambda;

import D.e;

import app.ledger.collect.ViewModelFactoryProvider;

import H5.A_2;

import login.NavProvider;

import K5.N_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.result.jobs.ResultActionListener;
import app.result.jobs.ResultAdapter;
import app.result.jobs.ResultClickListener;
import app.result.jobs.ResultUnlockListener;
import app.result.jobs.ResultViewModel;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;

import androidx.lifecycle.ViewModelLazy;

import app.result.jobs.FragmentResultBinding;

import kotlin.Lazy;

import app.shared.AppBarBinding;

import app.kotlin.reflect.k_2;
import app.kotlin.reflect.r_2;

import app.stocktake2.RewardedShelfRepository;
import app.stocktake2.StockQueries;

import receipt.OrderKind;

import print.FragmentFeedbackBinding;

import app.inventory.Product;
import app.inventory.ProductItem;

import ui.handlers.ClickHandler;

public final class ResultFragment extends Hilt_ResultFragment {
    public FragmentResultBinding binding;
    public final ViewModelLazy viewModelHolder;
    /**
     * Starts false; renderSummary sets it to whether any row's product lacks retailPriceJiao.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow missingPriceFlag;
    /**
     * Null until renderRecordDetail stores one; while it is null, updatePrintDocument does
     * nothing.
     */
    public app.inventory.StockInRecord record;
    /**
     * Empty until renderSummary runs, so a record that arrives first yields a document with no
     * lines until the rows follow.
     */
    public java.util.List<ProductItem> rows = java.util.Collections.emptyList();
    public long lastUpdateTime;
    /**
     * Created for STOCK_IN; its document field is replaced on each updatePrintDocument.
     */
    public final FragmentFeedbackBinding bizTypeSelector;
    /**
     * This field and the next are assigned by Hilt_ResultFragment.inject during attach, before any
     * view exists.
     */
    public RewardedShelfRepository unlockBatchWithAd;
    public StockQueries observeBoundStockLifeRecords;

    public ResultFragment() {
        // The shared ownerLazy makes the store and both factories below resolve against the same
        // owner.
        Lazy ownerLazy = e.A(new NavProvider(23, new NavProvider(22, this)));
        kotlin.reflect.KClass viewModelClass = r_2.a(ResultViewModel.class);
        this.viewModelHolder = new ViewModelLazy(viewModelClass, new ViewModelFactoryProvider(ownerLazy, 23), new FragmentViewModelStoreLambda(this, ownerLazy, 24), new ViewModelFactoryProvider(ownerLazy, 24));
        this.missingPriceFlag = N_2.b(Boolean.FALSE);
        this.bizTypeSelector = new FragmentFeedbackBinding(this, OrderKind.STOCK_IN);
    }

    /**
     * Each lookup first records its ID in failedInnerId, so a missing view is named in the
     * exception; for example, if rv_items is absent, failedInnerId is rv_items when control falls
     * out of the nesting.
     */
    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        k_2.e(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_result, container, false);
        int failedId = R.id.appbar;
        View findView = ViewBindings.findChildViewById(inflate, R.id.appbar);
        if (findView != null) {
            AppBarBinding bind = AppBarBinding.bind(findView);
            int failedInnerId = R.id.btn_missing_price_fill;
            TextView button2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_missing_price_fill);
            if (button2 != null) {
                failedInnerId = R.id.layout_missing_price_tip;
                LinearLayout layoutMissingPriceTip = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_missing_price_tip);
                if (layoutMissingPriceTip != null) {
                    failedInnerId = R.id.rv_items;
                    RecyclerView samplingHint = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_items);
                    if (samplingHint != null) {
                        failedInnerId = R.id.tv_missing_price_tip;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_missing_price_tip);
                        if (textView != null) {
                            failedInnerId = R.id.tv_summary_count;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_summary_count);
                            if (textView2 != null) {
                                failedInnerId = R.id.tv_summary_date;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_summary_date);
                                if (textView3 != null) {
                                    failedInnerId = R.id.tv_summary_total;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_summary_total);
                                    if (textView4 != null) {
                                        // The inflated LinearLayout is both the binding's root and
                                        // the view returned.
                                        LinearLayout root = (LinearLayout) inflate;
                                        this.binding = new FragmentResultBinding(root, bind, button2, layoutMissingPriceTip, samplingHint, textView, textView2, textView3, textView4);
                                        k_2.d(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for any missing view after appbar; failedInnerId holds the ID tried last.
            failedId = failedInnerId;
        }
        // With appbar missing, failedId keeps its starting value, appbar.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(failedId)));
    }

    /**
     * The binding is cleared after super.D; render calls that arrive later see null and leave the
     * views alone.
     */
    @Override
    public final void D() {
        // Marks the lifecycle callback as handled.
        super.D();
        this.binding = null;
    }

    /**
     * Every view access reads this.binding, which C has just set; the list adapter is made fresh
     * here for each view.
     */
    @Override
    public final void L(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");
        FragmentResultBinding binding = this.binding;
        k_2.b(binding);
        ((ImageView) ((AppBarBinding) binding.appBar).frontImage).setVisibility(0);
        FragmentResultBinding binding2 = this.binding;
        k_2.b(binding2);
        ((ImageView) ((AppBarBinding) binding2.appBar).frontImage).setOnClickListener(new ResultClickListener(this, 0));
        FragmentResultBinding binding3 = this.binding;
        k_2.b(binding3);
        ((TextView) ((AppBarBinding) binding3.appBar).messageText).setText(R.string.result_title);

        // The same instance is later given to resultCollectJob, so list data from that job reaches
        // this view's RecyclerView.
        ResultAdapter resultAdapter = new ResultAdapter(new ResultActionListener(this, 0), new ResultActionListener(this, 1));
        FragmentResultBinding binding4 = this.binding;
        k_2.b(binding4);
        RecyclerView recyclerView = (RecyclerView) binding4.rvItems;
        R();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentResultBinding binding5 = this.binding;
        k_2.b(binding5);
        ((RecyclerView) binding5.rvItems).setAdapter(resultAdapter);
        FragmentResultBinding binding6 = this.binding;
        k_2.b(binding6);
        ((ImageView) ((AppBarBinding) binding6.appBar).imageView).setVisibility(0);
        FragmentResultBinding binding7 = this.binding;
        k_2.b(binding7);
        ((ImageView) ((AppBarBinding) binding7.appBar).imageView).setImageResource(R.drawable.ic_print);
        FragmentResultBinding binding8 = this.binding;
        k_2.b(binding8);
        ((ImageView) ((AppBarBinding) binding8.appBar).imageView).setContentDescription(p(R.string.order_print));
        ((AppBarBinding) binding8.appBar).actionWord.setText(R.string.order_print);
        FragmentResultBinding binding9 = this.binding;
        k_2.b(binding9);
        ((ImageView) ((AppBarBinding) binding9.appBar).imageView).setOnClickListener(new ResultClickListener(this, 1));

        // Adds a check-bill action in front of the print action in the app bar.
        FragmentResultBinding binding10 = this.binding;
        k_2.b(binding10);
        // The app bar's root LinearLayout, into which the new check-bill box is inserted.
        StatusBarInsetLinearLayout statusBarInsetLinearLayout = (StatusBarInsetLinearLayout) ((AppBarBinding) binding10.appBar).root;
        Context context = R();
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so resourceId names the drawable behind the theme's borderless
        // selectable background.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
        int backgroundResId = typedValue.resourceId;
        ImageView imageView = new ImageView(context);
        // The icon fills a box that also holds its word (which takes no tap, so the tap reaches the
        // icon). The box is touch_target high and at least as wide, and the space_3 padding on every
        // side shrinks the icon inside it.
        int dimensionPixelSize = imageView.getResources().getDimensionPixelSize(R.dimen.touch_target);
        int dimensionPixelSize2 = imageView.getResources().getDimensionPixelSize(R.dimen.touch_target);
        // -2 is WRAP_CONTENT, so the width follows the contents, and setMinimumWidth below keeps
        // it at least touch_target wide; the height is fixed at touch_target, and the end margin
        // space_2 separates it from the print box.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, dimensionPixelSize2);
        layoutParams.setMarginEnd(imageView.getResources().getDimensionPixelSize(R.dimen.space_2));
        FrameLayout checkBox = new FrameLayout(context);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setMinimumWidth(dimensionPixelSize);
        // Both children use -1 (MATCH_PARENT) and overlap across the whole box; the word is added
        // second, so it draws on top of the icon.
        checkBox.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        TextView checkWord = new TextView(context, null, 0, R.style.ImageButtonWord);
        checkWord.setText(R.string.check_title);
        checkBox.addView(checkWord, new FrameLayout.LayoutParams(-1, -1));
        imageView.setImageResource(R.drawable.ic_check_bill);
        imageView.setPadding(imageView.getResources().getDimensionPixelSize(R.dimen.space_3), imageView.getResources().getDimensionPixelSize(R.dimen.space_3), imageView.getResources().getDimensionPixelSize(R.dimen.space_3), imageView.getResources().getDimensionPixelSize(R.dimen.space_3));
        imageView.setContentDescription(p(R.string.check_title));
        imageView.setBackgroundResource(backgroundResId);
        // Clickable and focusable so the icon takes taps and focus; the handler with code 3 also
        // receives the themed context.
        imageView.setClickable(true);
        imageView.setFocusable(true);
        imageView.setOnClickListener(new ClickHandler(this, 3, context));
        FragmentResultBinding binding11 = this.binding;
        k_2.b(binding11);
        // This is the same root as above. The index comes from the print ImageView's parent, so
        // that parent must be a direct child of the root; if it is not, indexOfChild gives -1 and
        // addView at -1 appends the box at the end.
        StatusBarInsetLinearLayout statusBarInsetLinearLayout2 = (StatusBarInsetLinearLayout) ((AppBarBinding) binding11.appBar).root;
        FragmentResultBinding binding12 = this.binding;
        k_2.b(binding12);
        // The index of the print icon's box is read at insertion time, and adding at that index
        // pushes the print icon one slot right.
        statusBarInsetLinearLayout.addView(checkBox, statusBarInsetLinearLayout2.indexOfChild((View) ((ImageView) ((AppBarBinding) binding12.appBar).imageView).getParent()));

        // The collect job receives this fragment and the adapter created above.
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null, (kotlin.jvm.functions.Function2) (s, c) -> app.result.jobs.ResultCollectJobKt.resultCollectJob(this, resultAdapter, (kotlin.coroutines.Continuation) c), 3);
    }

    public final ResultViewModel getViewModel() {
        return (ResultViewModel) this.viewModelHolder.getValue();
    }

    /**
     * A row whose product is null gets only a short toast; otherwise id and barcode are read now,
     * so the job works with the values at tap time, and ResultUnlockListener keeps both the
     * product and the row.
     */
    public final void handleProductClick(ProductItem productItem) {
        Product product = productItem.product;
        if (product == null) {
            Toast.makeText(R(), R.string.product_deleted_tip, 0).show();
            return;
        }
        R();
        ResultViewModel viewModel = getViewModel();
        long id = product.id;
        String barcode = product.barcode;
        ResultUnlockListener unlockListener = new ResultUnlockListener(this, product, productItem);
        k_2.e(barcode, "barcode");
        // Runs in the view model's scope rather than the view's, so it continues if the view is
        // destroyed.
        A_2.n(ViewModelKt.getViewModelScope(viewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> app.result.jobs.RecordCountJobKt.recordCountJob(unlockListener, viewModel, id, barcode, (kotlin.coroutines.Continuation) c), 3);
    }

    /** Shows the order's date, barcode count and total, and hands the order to the print menu. */
    public final void renderRecordDetail(Object value) {
        // Unchecked cast; a value of any other type fails here with ClassCastException.
        app.stocktake2.StockInRecordDetail detail = (app.stocktake2.StockInRecordDetail) value;
        FragmentResultBinding binding = this.binding;
        app.inventory.StockInRecord record = detail.record;
        // When the view is gone or the detail carries no record, nothing is stored, so the print
        // document keeps its previous state.
        if (binding == null || record == null) {
            return;
        }
        ((TextView) binding.tvSummaryDate).setText(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(record.createTime)));
        ((TextView) binding.tvSummaryCount).setText(String.valueOf(record.barcodeCount));
        ((TextView) binding.tvSummaryTotal).setText(String.valueOf(record.totalQuantity));
        // Stored only after the views are filled, then the print document is rebuilt from it and
        // the current rows.
        this.record = record;
        updatePrintDocument();
    }

    /** Shows the order's rows, flags products without a retail price, and refreshes the print document. */
    public final void renderSummary(Object value, ResultAdapter adapter) {
        java.util.List<ProductItem> rows = (java.util.List<ProductItem>) value;
        adapter.submitList(rows);
        int missing = 0;
        // Sized to rows.size() as an upper bound and trimmed below; for rows with product ids 5, 7
        // and 9 where only 7 and 9 lack a price, unpriced is [7, 9, 0], missing is 2, and copyOf
        // gives [7, 9].
        long[] unpriced = new long[rows.size()];
        for (ProductItem row : rows) {
            // Rows whose product is null are skipped, so a deleted product never counts as missing
            // a price.
            if (row.product != null && row.product.retailPriceJiao == null) {
                unpriced[missing++] = row.product.id;
            }
        }
        long[] scopeProductIds = java.util.Arrays.copyOf(unpriced, missing);
        missingPriceFlag.setValue(Boolean.valueOf(missing > 0));
        FragmentResultBinding binding = this.binding;
        if (binding != null) {
            ((LinearLayout) binding.layoutMissingPriceTip).setVisibility(missing > 0 ? View.VISIBLE : View.GONE);
            // The fill screen is scoped to this order's products that still have no retail price.
            ((TextView) binding.btnMissingPriceFill).setOnClickListener(v -> startActivity(app.cyravia.support.StockHelpersKt.priceFillIntent(requireContext(), scopeProductIds)));
        }
        // Rows are stored even when the view is gone, so a later record still prints the latest
        // list.
        this.rows = rows;
        updatePrintDocument();
    }

    /** The print menu prints and saves the order as it is shown: one line per row, in list order. */
    public final void updatePrintDocument() {
        // Read once so the whole document uses one record.
        app.inventory.StockInRecord record = this.record;
        if (record == null) {
            return;
        }
        java.util.List<receipt.OrderLine> lines = new java.util.ArrayList<>();
        for (ProductItem row : this.rows) {
            // A row whose product was deleted still prints, with an empty name.
            String name = row.product != null ? row.product.name : "";
            lines.add(new receipt.OrderLine(name, row.item.barcode, row.item.quantity));
        }
        // A null remark becomes an empty string; the document's last argument is always empty.
        String remark = record.remark != null ? record.remark : "";
        bizTypeSelector.document = new receipt.OrderDocument(OrderKind.STOCK_IN, record.createTime, lines, remark, "");
    }
}
