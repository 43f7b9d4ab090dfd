/*
 * Shows an inventory valuation screen: a donut chart of categories measured either by piece count
 * or by value, legend rows beneath it, and helpers that draw expiry segment bars and per-status
 * percentage rows. The view is inflated and bound in C, configured in onViewCreated, and released
 * in D. Every drawing method reads the shared binding field, so none of them may run before C or
 * after D. updateCharts renders from the two mutable fields summary and metricMode, so a caller
 * changes one of them and then calls updateCharts again to redraw.
 */
package com.cyrorio.cyravia.ui.valuation;

import app.context.StatementQueryCallable;
import app.context.TextUtils2;

import app.media.ColorPalette;

import app.defaults.CoroutineDefaults;

import app.util.ViewFinder;

import app.coroutines.CoroutineLauncher;

import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;

import app.valuation.EntityInsertAdapter;
import app.valuation.StoreLimitDiscardAction;
import app.valuation.DonutSlice;
import app.valuation.FragmentClickListener;
import app.valuation.ViewModelOwnerLambda;
import app.valuation.InventoryValuationViewModel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import app.kotlin.collections.LegendEntry;
import app.kotlin.collections.ValuePair;

import binding2.ScreenBinding;

import app.inventory.CategorySlice;
import app.inventory.ExpirySlice;
import app.inventory.ExpiryStatus;
import app.inventory.InventoryValuation;

import flow.ArrayHelpers;
import flow.CalendarRange;
import flow.CollectionUtils;
import flow.EmptyCertificates;

import app.shared.AppBarBinding;
import app.shared.DbUtil;

import app.functions.DateCallback;

import app.kotlin.reflect.ClassRefs;

/**
 * Holds three pieces of mutable screen state (binding, metricMode, summary) that every rendering
 * method reads. The view model handle is built once in the constructor and never reassigned.
 */
public final class InventoryValuationFragment extends Hilt_InventoryValuationFragment {
    /**
     * Assigned only at the end of C after every required view is found, and set to null in D, so
     * any method that dereferences it outside that window throws NullPointerException.
     */
    public ScreenBinding binding;
    /**
     * Despite the field name, its type is StockInItemDao, created with a class reference to
     * InventoryValuationViewModel plus three lambdas that all share one Lazy.
     */
    public final StockInItemDao viewModel;
    /**
     * Starts as PIECES. updateCharts draws the value chart only when this equals VALUE and draws
     * the pieces chart for any other value.
     */
    public EntityInsertAdapter metricMode;
    /**
     * Starts as InventoryValuation.EMPTY so that updateCharts always has a non-null summary to
     * read.
     */
    public InventoryValuation summary;

    /**
     * Builds the view model handle eagerly, but the owner is wrapped in a Lazy and is only
     * resolved when one of the lambdas asks for it.
     */
    public InventoryValuationFragment() {
        ShelfLifeProviderLambda shelfLifeProviderLambda = new ShelfLifeProviderLambda(29, this);
        Lazy ownerLazy = CoroutineDefaults.lazy(new ViewModelOwnerLambda(0, shelfLifeProviderLambda));
        // The same ownerLazy instance goes to both ShelfLifeOwnerLambda arguments and to the
        // OwnerStoreProvider, so all three work from one Lazy and never each build their own.
        this.viewModel = new StockInItemDao(ClassRefs.classOf(InventoryValuationViewModel.class), new ShelfLifeOwnerLambda(ownerLazy, 25), new OwnerStoreProvider(this, 10, ownerLazy), new ShelfLifeOwnerLambda(ownerLazy, 26));
        this.metricMode = EntityInsertAdapter.PIECES;
        this.summary = InventoryValuation.EMPTY;
    }

    /**
     * Each call returns a fresh list of the four expiry statuses, each paired with a label string
     * resource and a color resource. The list order sets the left-to-right order of segments in
     * drawSegmentBar and of rows in renderBreakdown.
     */
    public static List<LegendEntry> buildExpiryLegendEntries() {
        LegendEntry[] elements = {new LegendEntry(ExpiryStatus.NORMAL, Integer.valueOf(R.string.inventory_valuation_normal), Integer.valueOf(R.color.accent_green)), new LegendEntry(ExpiryStatus.NEAR_EXPIRY, Integer.valueOf(R.string.inventory_valuation_near), Integer.valueOf(R.color.expire_orange)), new LegendEntry(ExpiryStatus.EXPIRED, Integer.valueOf(R.string.inventory_valuation_expired), Integer.valueOf(R.color.expire_red)), new LegendEntry(ExpiryStatus.NO_RECORD, Integer.valueOf(R.string.inventory_valuation_no_record), Integer.valueOf(R.color.icon_tertiary))};
        return ArrayHelpers.asList(elements);
    }

    /**
     * Appends one horizontal row to legendSection without clearing it first. updateCharts clears
     * the section before adding rows, so any other caller must clear it too or rows pile up.
     * dotColor must already be a resolved color int, not a resource id.
     */
    public final void addLegendRow(int dotColor, String label, String sub) {
        Context requireContext = requireContext();
        LinearLayout linearLayout = new LinearLayout(requireContext);
        // Orientation 0 is HORIZONTAL and gravity 16 is CENTER_VERTICAL, which lines up the dot,
        // the label and the subtext on one centre line.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        linearLayout.setPadding(0, resolveDimenPixels(R.dimen.space_1), 0, resolveDimenPixels(R.dimen.space_1));
        linearLayout.addView(createDotView(dotColor));
        TextView textView = new TextView(requireContext);
        textView.setText(label);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Unit 0 is COMPLEX_UNIT_PX. That matches resolveTextSize, which already returns pixels,
        // so the size is not scaled a second time.
        textView.setTextSize(0, resolveTextSize(R.dimen.text_s));
        textView.setTextColor(requireContext.getColor(R.color.text_primary));
        // Width 0 with weight 1 makes the label take all space the other children leave. Together
        // with one line and end ellipsis, this keeps a long group name from pushing the subtext
        // off screen.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.addView(textView);
        // The subtext has no weight, so it keeps its natural width at the row's end.
        TextView textView2 = new TextView(requireContext);
        textView2.setText(sub);
        textView2.setTextSize(0, resolveTextSize(R.dimen.text_xs));
        textView2.setTextColor(requireContext.getColor(R.color.text_secondary));
        linearLayout.addView(textView2);
        ((LinearLayout) this.binding.legendSection).addView(linearLayout);
    }

    /**
     * Draws the coloured dot as a bullet character in a TextView, so its size follows the text_xs
     * dimension and not a fixed drawable.
     */
    public final TextView createDotView(int color) {
        TextView textView = new TextView(requireContext());
        textView.setText("●");
        textView.setTextColor(color);
        textView.setTextSize(0, resolveTextSize(R.dimen.text_xs));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMarginEnd(resolveDimenPixels(R.dimen.space_1));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Rebuilds the bar from scratch. For each legend status in order, it finds that status's slice
     * in the valuation and asks dateCallback for a number, which becomes the segment's layout
     * weight. With measures 30, 10, 0 and 60, only three segments are drawn, sharing the width
     * 30:10:60.
     */
    public static final void drawSegmentBar(Context context, InventoryValuation inventoryValuation, LinearLayout linearLayout, DateCallback dateCallback) {
        linearLayout.removeAllViews();
        for (LegendEntry legendEntry : buildExpiryLegendEntries()) {
            ExpiryStatus expiryStatus = (ExpiryStatus) legendEntry.status;
            int intValue = ((Number) legendEntry.colorRes).intValue();
            Object match;
            // Linear search for the first slice whose bucket equals this status. If two slices
            // share a bucket, the first one wins.
            Iterator it = inventoryValuation.expiry.iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (((ExpirySlice) match).bucket == expiryStatus) {
                    break;
                }
            }
            ExpirySlice expirySlice = (ExpirySlice) match;
            if (expirySlice == null) {
                // A status with no slice is replaced by a zero slice, so the callback always
                // receives a non-null argument.
                expirySlice = new ExpirySlice(expiryStatus, 0, 0L);
            }
            // Segment width is weighted by the selected measure of the bucket.
            long longValue = ((Number) dateCallback.invoke(expirySlice)).longValue();
            // A measure of zero or less adds no view, so absent or empty statuses take no space in
            // the bar.
            if (longValue > 0) {
                View view = new View(context);
                view.setBackgroundColor(context.getColor(intValue));
                // Width 0 with the measure as weight and height -1 (MATCH_PARENT) makes each
                // segment's width proportional to its share of the summed measures.
                linearLayout.addView(view, new LinearLayout.LayoutParams(0, -1, longValue));
            }
        }
    }

    /**
     * Amounts at or above 100000 drop the decimals, for example 123456 becomes "¥12,346" while
     * 12345 becomes "¥1,234.50". The input is in tenths (jiao), divided by 10 in both branches, and
     * the Chinese locale supplies the thousands separator.
     */
    public static String formatMoney(long jiao) {
        if (jiao >= 100000L) {
            Locale locale = Locale.CHINA;
            // Dividing by 10.0 forces double arithmetic, so the tenths survive and do not truncate
            // as long division would.
            double d = jiao / 10.0d;
            return String.format(locale, "¥%,.0f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        }
        Locale locale2 = Locale.CHINA;
        double d2 = jiao / 10.0d;
        return String.format(locale2, "¥%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1));
    }

    /**
     * Returns a whole-number percentage rounded by the formatter. For part 1 and total 3 the value
     * 33.33 gives "33%", and for 2 and 3 it gives "67%".
     */
    public static String formatPercent(long part, long total) {
        // A zero or negative total would divide by zero, so it is reported as "0%" whatever the
        // part is.
        if (total <= 0) {
            return "0%";
        }
        // Multiplying by 100.0 moves the arithmetic to double before dividing, so large parts
        // cannot overflow a long and the fraction is kept.
        return String.format(Locale.CHINA, "%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf((part * 100.0d) / total)}, 1));
    }

    /**
     * Returns a rounded whole pixel size, used for padding and margins.
     */
    public final int resolveDimenPixels(int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Returns the unrounded pixel size, which setTextSize with unit 0 expects.
     */
    public final float resolveTextSize(int dimenRes) {
        return getResources().getDimension(dimenRes);
    }

    /**
     * Rebuilds the given container with one row per kept status, each showing a dot and "label
     * percent". The percentage uses pieces against totalPieces when byPieces is true, and value
     * against totalValueJiao otherwise. For 5 pieces out of 20 the row reads "<label> 25%".
     */
    public final void renderBreakdown(LinearLayout linearLayout, InventoryValuation inventoryValuation, boolean byPieces) {
        linearLayout.removeAllViews();
        Context requireContext = requireContext();
        Iterable<LegendEntry> buildExpiryLegendEntries = buildExpiryLegendEntries();
        ArrayList arrayList = new ArrayList();
        for (Object entry : buildExpiryLegendEntries) {
            // Items without a record have no value, so they only appear in the pieces breakdown.
            if (byPieces || ((LegendEntry) entry).status != ExpiryStatus.NO_RECORD) {
                arrayList.add(entry);
            }
        }
        // Same first-match lookup and zero-slice fallback as drawSegmentBar, so a status absent
        // from the valuation shows "0%" and is never skipped.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            LegendEntry legendEntry = (LegendEntry) it.next();
            ExpiryStatus expiryStatus = (ExpiryStatus) legendEntry.status;
            int intValue = ((Number) legendEntry.labelRes).intValue();
            int intValue2 = ((Number) legendEntry.colorRes).intValue();
            Object match;
            Iterator it2 = inventoryValuation.expiry.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    match = null;
                    break;
                }
                match = it2.next();
                if (((ExpirySlice) match).bucket == expiryStatus) {
                    break;
                }
            }
            ExpirySlice expirySlice = (ExpirySlice) match;
            if (expirySlice == null) {
                expirySlice = new ExpirySlice(expiryStatus, 0, 0L);
            }
            // pieces is widened to long so that both measures go through the same
            // formatPercent(long, long) call.
            long part = byPieces ? expirySlice.pieces : expirySlice.valueJiao;
            long total = byPieces ? inventoryValuation.totalPieces : inventoryValuation.totalValueJiao;
            LinearLayout linearLayout2 = new LinearLayout(requireContext);
            linearLayout2.setOrientation(0);
            linearLayout2.setGravity(16);
            // Every row gets width 0 and weight 1, so the kept statuses split the container width
            // equally whatever their percentages.
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            linearLayout2.addView(createDotView(requireContext.getColor(intValue2)));
            TextView textView = new TextView(requireContext);
            textView.setText(getString(intValue) + " " + formatPercent(part, total));
            textView.setTextSize(0, resolveTextSize(R.dimen.text_xs));
            textView.setTextColor(requireContext.getColor(R.color.text_secondary));
            linearLayout2.addView(textView);
            linearLayout.addView(linearLayout2);
        }
    }

    /**
     * Acts only when chartContainer is VISIBLE (0). post defers the callable to the scroll view's
     * message queue, so it runs after the pending layout pass and not in the middle of it.
     */
    public final void scrollToTopIfVisible() {
        ScreenBinding screenBinding = this.binding;
        if (screenBinding.chartContainer.getVisibility() == 0) {
            ((ScrollView) this.binding.scrollContainer).post(new StatementQueryCallable(28, this));
        }
    }

    /**
     * Uses the palette colour for the slice's group id and falls back to the neutral colour when
     * the palette has none, so unmapped groups look the same as the "other" slice.
     */
    public static final int colorFor(int neutralColor, CategorySlice categorySlice) {
        Integer groupColor = ColorPalette.colorForGroup(categorySlice.groupId);
        return groupColor != null ? groupColor.intValue() : neutralColor;
    }

    /**
     * Redraws the donut and legend from summary and metricMode. It styles the two toggle views,
     * clears the legend, shows the insufficient-data box only in value mode, and then fills either
     * the value chart or the pieces chart. The "other" totals cover every category after the first
     * five in list order. This method does not sort the list.
     */
    public final void updateCharts() {
        InventoryValuation inventoryValuation = this.summary;
        // One neutral colour serves the "other" slice, its legend dot, and any group without a
        // palette colour.
        int color = requireContext().getColor(R.color.icon_tertiary);
        List<CategorySlice> list = inventoryValuation.categories;
        long totalValue = inventoryValuation.totalValueJiao;
        int totalPieces = inventoryValuation.totalPieces;
        // The five largest categories get their own slice, the rest are grouped as "other".
        Iterable take = CollectionUtils.take(list, 5);
        Iterable drop = CollectionUtils.drop(inventoryValuation.categories, 5);
        // The drop list is walked twice, once for the pieces total and once for the value total of
        // the categories beyond the first five.
        Iterator it = drop.iterator();
        int otherPieces = 0;
        while (it.hasNext()) {
            otherPieces += ((CategorySlice) it.next()).pieces;
        }
        Iterator it2 = drop.iterator();
        long otherValue = 0;
        while (it2.hasNext()) {
            otherValue += ((CategorySlice) it2.next()).valueJiao;
        }
        // Cost data is insufficient when less than half of the pieces have a price.
        boolean insufficient = (totalPieces <= 0 ? 0.0d : (double) (totalPieces - inventoryValuation.unpricedPieces) / totalPieces) < 0.5d;
        EntityInsertAdapter entityInsertAdapter = this.metricMode;
        EntityInsertAdapter entityInsertAdapter2 = EntityInsertAdapter.VALUE;
        // These two flags are not mutually exclusive complements. The toggle styling depends on
        // byPieces, while the chart branch depends on byValue.
        boolean byValue = entityInsertAdapter == entityInsertAdapter2;
        boolean byPieces = entityInsertAdapter == EntityInsertAdapter.PIECES;
        // valueView is styled as selected exactly when metricMode is PIECES, and priceView in
        // every other case.
        for (ValuePair pair : (List<ValuePair>) ArrayHelpers.asList(new ValuePair[]{new ValuePair(this.binding.valueView, Boolean.valueOf(byPieces)), new ValuePair(this.binding.priceView, Boolean.valueOf(!byPieces))})) {
            TextView textView = (TextView) pair.first;
            boolean booleanValue = ((Boolean) pair.second).booleanValue();
            // Background 0 removes the pill, and typeface style 1 is BOLD while 0 is NORMAL, so
            // only the selected toggle looks raised and bold.
            textView.setBackgroundResource(booleanValue ? R.drawable.bg_pill_surface : 0);
            textView.setTextColor(requireContext().getColor(booleanValue ? R.color.text_primary : R.color.text_secondary));
            textView.setTypeface(null, booleanValue ? 1 : 0);
        }
        ((LinearLayout) this.binding.legendSection).removeAllViews();
        // 0 is VISIBLE and 8 is GONE, so the box shows only when the value chart cannot be
        // trusted.
        this.binding.sectionC.setVisibility(byValue && insufficient ? 0 : 8);
        // This list is passed wherever no extra slice should be added: as the tail when there is
        // no "other" amount, and as the chart data when data is insufficient.
        List<DonutSlice> mDefault = EmptyCertificates.mDefault;
        if (byValue) {
            // Value mode with too few priced pieces puts the insufficient-data text in the centre
            // and returns before any slice or legend row is built.
            if (insufficient) {
                DonutChartView donutChartView = (DonutChartView) this.binding.donutChart;
                String string = getString(R.string.inventory_valuation_insufficient);
                donutChartView.setData(string, "", mDefault);
                return;
            }
            DonutChartView donutChartView2 = (DonutChartView) this.binding.donutChart;
            Iterable<CategorySlice> list2 = take;
            // Presized to the number of leading categories, which is at most five.
            ArrayList arrayList = new ArrayList(CalendarRange.sizeOf(list2));
            for (CategorySlice categorySlice : list2) {
                arrayList.add(new DonutSlice(categorySlice.valueJiao, colorFor(color, categorySlice)));
            }
            // With six categories valued 50, 40, 30, 20, 10 and 5, the chart gets five coloured
            // slices plus a neutral "other" slice of 5. With five or fewer categories, no "other"
            // slice is added.
            List<DonutSlice> plus = CollectionUtils.plus(arrayList, otherValue > 0 ? DbUtil.singletonList(new DonutSlice(otherValue, color)) : mDefault);
            // The centre text is the formatted total value, such as "¥100.00" for 1000, and there
            // is no unit line.
            String center = formatMoney(totalValue);
            donutChartView2.setData(center, "", plus);
            for (CategorySlice categorySlice2 : list2) {
                long sliceValue = categorySlice2.valueJiao;
                // Each legend subtext is the formatted amount and its share of the total. A slice
                // of 250 out of 1000 reads "¥25.00 · 25%".
                addLegendRow(colorFor(color, categorySlice2), categorySlice2.groupName, TextUtils2.concat(formatMoney(sliceValue), " · ", formatPercent(sliceValue, totalValue)));
            }
            // The "other" legend row is added only when the remaining categories carry some value,
            // so it matches the presence of the "other" slice.
            if (otherValue > 0) {
                String string2 = getString(R.string.inventory_valuation_other);
                addLegendRow(color, string2, TextUtils2.concat(formatMoney(otherValue), " · ", formatPercent(otherValue, totalValue)));
                return;
            }
            return;
        }
        // Reached for every metricMode other than VALUE. This branch never consults the
        // insufficient flag, because piece counts do not depend on prices.
        DonutChartView donutChartView3 = (DonutChartView) this.binding.donutChart;
        Iterable<CategorySlice> list3 = take;
        ArrayList arrayList2 = new ArrayList(CalendarRange.sizeOf(list3));
        for (CategorySlice categorySlice3 : list3) {
            arrayList2.add(new DonutSlice(categorySlice3.pieces, colorFor(color, categorySlice3)));
        }
        List<DonutSlice> plus2 = CollectionUtils.plus(arrayList2, otherPieces > 0 ? DbUtil.singletonList(new DonutSlice(otherPieces, color)) : mDefault);
        // The centre shows the raw total piece count with the piece-unit string on the second
        // line.
        String valueOf = String.valueOf(totalPieces);
        String string3 = getString(R.string.inventory_valuation_piece_unit);
        donutChartView3.setData(valueOf, string3, plus2);
        for (CategorySlice categorySlice4 : list3) {
            // Each legend subtext is the count, a literal piece unit and its share. 3 pieces out
            // of 12 reads "3 件 · 25%".
            addLegendRow(colorFor(color, categorySlice4), categorySlice4.groupName, categorySlice4.pieces + " 件 · " + formatPercent(categorySlice4.pieces, totalPieces));
        }
        // Mirrors the value branch: the "other" row appears only when pieces exist beyond the
        // first five categories.
        if (otherPieces > 0) {
            String string4 = getString(R.string.inventory_valuation_other);
            addLegendRow(color, string4, otherPieces + " 件 · " + formatPercent(otherPieces, totalPieces));
        }
    }

    /**
     * Inflates the layout without attaching it to the parent and then looks up each required child
     * in a fixed order. The binding is built only when every lookup succeeds. Otherwise the method
     * throws, naming the first absent view, and binding is left unassigned.
     */
    @Override
    public final View C(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.fragment_inventory_valuation, viewGroup, false);
        // Tracks the view being looked up so a missing one can be reported.
        int missingId = R.id.appbar;
        // The app bar is bound through its own binding class, which later gives onViewCreated the
        // back button, title and trailing button.
        View appbarView = ViewFinder.findView(R.id.appbar, inflate);
        if (appbarView != null) {
            AppBarBinding bind = AppBarBinding.bind(appbarView);
            missingId = R.id.bar_pieces;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.bar_pieces, inflate);
            if (linearLayout != null) {
                missingId = R.id.bar_value;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(R.id.bar_value, inflate);
                if (linearLayout2 != null) {
                    missingId = R.id.box_insufficient;
                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(R.id.box_insufficient, inflate);
                    if (linearLayout3 != null) {
                        missingId = R.id.btn_fill_cost;
                        TextView textView = (TextView) ViewFinder.findView(R.id.btn_fill_cost, inflate);
                        if (textView != null) {
                            missingId = R.id.btn_goto_fill;
                            TextView textView2 = (TextView) ViewFinder.findView(R.id.btn_goto_fill, inflate);
                            if (textView2 != null) {
                                missingId = R.id.btn_metric_pieces;
                                TextView textView3 = (TextView) ViewFinder.findView(R.id.btn_metric_pieces, inflate);
                                if (textView3 != null) {
                                    missingId = R.id.btn_metric_value;
                                    TextView textView4 = (TextView) ViewFinder.findView(R.id.btn_metric_value, inflate);
                                    if (textView4 != null) {
                                        missingId = R.id.card_unpriced;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(R.id.card_unpriced, inflate);
                                        if (linearLayout4 != null) {
                                            missingId = R.id.donut_category;
                                            DonutChartView donutChartView = (DonutChartView) ViewFinder.findView(R.id.donut_category, inflate);
                                            if (donutChartView != null) {
                                                missingId = R.id.legend_category;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(R.id.legend_category, inflate);
                                                if (linearLayout5 != null) {
                                                    missingId = R.id.legend_expiry_pieces;
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(R.id.legend_expiry_pieces, inflate);
                                                    if (linearLayout6 != null) {
                                                        missingId = R.id.legend_expiry_value;
                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findView(R.id.legend_expiry_value, inflate);
                                                        if (linearLayout7 != null) {
                                                            missingId = R.id.list_unpriced;
                                                            LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findView(R.id.list_unpriced, inflate);
                                                            if (linearLayout8 != null) {
                                                                missingId = R.id.root_scroll;
                                                                ScrollView scrollView = (ScrollView) ViewFinder.findView(R.id.root_scroll, inflate);
                                                                if (scrollView != null) {
                                                                    missingId = R.id.tv_empty;
                                                                    TextView textView5 = (TextView) ViewFinder.findView(R.id.tv_empty, inflate);
                                                                    if (textView5 != null) {
                                                                        missingId = R.id.tv_expiry_value_note;
                                                                        TextView textView6 = (TextView) ViewFinder.findView(R.id.tv_expiry_value_note, inflate);
                                                                        if (textView6 != null) {
                                                                            missingId = R.id.tv_total_meta;
                                                                            TextView textView7 = (TextView) ViewFinder.findView(R.id.tv_total_meta, inflate);
                                                                            if (textView7 != null) {
                                                                                missingId = R.id.tv_total_value;
                                                                                TextView textView8 = (TextView) ViewFinder.findView(R.id.tv_total_value, inflate);
                                                                                if (textView8 != null) {
                                                                                    missingId = R.id.tv_unpriced_count;
                                                                                    TextView textView9 = (TextView) ViewFinder.findView(R.id.tv_unpriced_count, inflate);
                                                                                    if (textView9 != null) {
                                                                                        missingId = R.id.tv_unpriced_more;
                                                                                        TextView textView10 = (TextView) ViewFinder.findView(R.id.tv_unpriced_more, inflate);
                                                                                        if (textView10 != null) {
                                                                                            // The layout root must be a LinearLayout for this
                                                                                            // cast and for ScreenBinding's root argument.
                                                                                            LinearLayout root = (LinearLayout) inflate;
                                                                                            // ScreenBinding takes the views by position, so this
                                                                                            // argument order must match its constructor exactly.
                                                                                            // Swapping two views of the same type would compile
                                                                                            // and then silently wire the wrong widgets.
                                                                                            this.binding = new ScreenBinding(root, bind, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3, textView4, linearLayout4, donutChartView, linearLayout5, linearLayout6, linearLayout7, linearLayout8, scrollView, textView5, textView6, textView7, textView8, textView9, textView10);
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
        // Reached only when a lookup returned null. missingId still holds the id of that lookup,
        // and getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Calls the parent first and then drops the binding, so the fragment holds no references to
     * the destroyed view. Any later call to a drawing method will then throw.
     */
    @Override
    public final void D() {
        super.D();
        this.binding = null;
    }

    /**
     * Requires binding to be set by C. It shows and wires the back button, sets the title, hides
     * the trailing button, and gives each of four views a FragmentClickListener whose index
     * selects its action. It then starts a coroutine for this screen.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageView) this.binding.header.backButton).setVisibility(0);
        ((ImageView) this.binding.header.backButton).setOnClickListener(new FragmentClickListener(this, 0));
        ((TextView) this.binding.header.titleText).setText(R.string.inventory_valuation_title);
        ((ImageView) this.binding.header.trailingButton).setVisibility(8);
        // All four listeners share one class. The integer passed alongside this fragment is what
        // tells their actions apart, so each view needs its own index.
        this.binding.valueView.setOnClickListener(new FragmentClickListener(this, 1));
        this.binding.priceView.setOnClickListener(new FragmentClickListener(this, 2));
        this.binding.titleView.setOnClickListener(new FragmentClickListener(this, 3));
        this.binding.subtitleView.setOnClickListener(new FragmentClickListener(this, 4));
        // The coroutine runs in the view lifecycle's scope, not the fragment's, so it is cancelled
        // when the view is destroyed and cannot touch a binding that D has cleared.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new StoreLimitDiscardAction(this, null), 3);
    }
}
