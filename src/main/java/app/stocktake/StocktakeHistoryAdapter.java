/*
 * Lists stocktake history entries and, when showFooter is on, adds one end-of-list footer after
 * them. c adds the footer to super.c(), and e reports 1 only for that last position. k builds a
 * FooterViewHolder for view type 1 and a HistoryViewHolder for any other type. i binds the type,
 * time, counts and click handling into each HistoryViewHolder and leaves the footer untouched.
 */
package app.stocktake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

import java.text.SimpleDateFormat;

import app.feedback.ItemDiffCallback;
import app.media.ActionDispatcher;
import app.media.DateUtils;
import app.shared.AppBarBinding;
import app.shared.DbUtil;
import app.ledger.collect.FooterViewHolder;
import app.inventory.LedgerScope;
import app.inventory.LedgerScopeCompanion;
import app.inventory.StockRangeUtils;
import app.stocktake2.StocktakeHistoryItem;
import app.cyravia.support.StockHelpersKt;
import app.util.UiHelpers;
import kotlin.jvm.internal.Intrinsics;
import ui.handlers.ClickHandler;
import binding2.StatsBinding;

public final class StocktakeHistoryAdapter extends Q0.U_2 {

    public static final ItemDiffCallback ITEM_CALLBACK = new ItemDiffCallback(13);
    public final ActionDispatcher onItemClick;
    /**
     * Read by c and e; changing it through setShowFooter, not directly, also makes the matching
     * a_6 call.
     */
    public boolean showFooter;

    public StocktakeHistoryAdapter(ActionDispatcher actionDispatcher) {
        super(ITEM_CALLBACK);
        this.onItemClick = actionDispatcher;
    }

    @Override
    public final int c() {
        // For example, when super.c() returns 5 and the footer is shown, this returns 6.
        return super.c() + (this.showFooter ? 1 : 0);
    }

    @Override
    public final int e(int i) {
        // Continuing that example, only position 5 gives 1 and positions 0 to 4 give 0; with the
        // footer hidden, every position gives 0.
        return (!this.showFooter || i != c() - 1) ? 0 : 1;
    }

    @Override
    public final void i(Q0.C0_2 holder, int position) {
        // The footer holder fails this check, so binding it does nothing.
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            Object itemAtIndex = q(position);
            Intrinsics.checkNotNullExpressionValue(itemAtIndex, "getItem(...)");
            StocktakeHistoryItem stocktakeHistoryItem = (StocktakeHistoryItem) itemAtIndex;

            AppBarBinding appBarBinding = historyViewHolder.binding;
            LinearLayout linearLayout = (LinearLayout) appBarBinding.root;
            // k() keeps the row's views as header (stats), content (time) and action (type).
            StatsBinding stats = (StatsBinding) appBarBinding.header;
            TextView textView = (TextView) appBarBinding.action;
            Context context = linearLayout.getContext();
            // The server's type ("FULL" / "PARTIAL") is resolved to a mode three times, as the detail
            // screen reads it. FULL selects the green label, text colour and background, and any
            // other result selects the partial styling.
            String str = stocktakeHistoryItem.type;
            SimpleDateFormat simpleDateFormat = DateUtils.dateTimeFormat;
            // A null type throws here before any text is set.
            Intrinsics.checkNotNullParameter(str, "type");
            StockRangeUtils stockRangeUtils = LedgerScope.Companion;
            stockRangeUtils.getClass();
            textView.setText(LedgerScopeCompanion.fromType(str) == LedgerScope.FULL ? R.string.stocktake_type_full : R.string.stocktake_type_partial);
            stockRangeUtils.getClass();
            textView.setTextColor(g0.b_2.a(context, LedgerScopeCompanion.fromType(str) == LedgerScope.FULL ? R.color.toggle_green_selected : R.color.brand));
            stockRangeUtils.getClass();
            textView.setBackgroundTintList(DbUtil.colorStateList(context, LedgerScopeCompanion.fromType(str) == LedgerScope.FULL ? R.color.icon_bg_green : R.color.brand_container));
            ((TextView) appBarBinding.content).setText(DateUtils.formatIsoDateTime(stocktakeHistoryItem.createdAt));
            // The item, difference and applied counts go to bindCountColors together with the
            // three stats views.
            StockHelpersKt.bindCountColors(stats.tvItems, stats.tvDiff, stats.tvApplied, stocktakeHistoryItem.itemCount, stocktakeHistoryItem.diffCount, stocktakeHistoryItem.appliedCount);
            ((LinearLayout) appBarBinding.root).setOnClickListener(new ClickHandler(historyViewHolder, 13, stocktakeHistoryItem));
        }
    }

    @Override
    public final Q0.C0_2 k(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Any viewType other than 1 builds a history row.
        if (viewType != 1) {
            View inflate = from.inflate(R.layout.item_stocktake_history, parent, false);
            // i tracks the id being looked up, so the exception names the first missing view among
            // stats, tv_time and tv_type.
            int i = R.id.stats;
            View statsView = UiHelpers.findChild(R.id.stats, inflate);
            if (statsView != null) {
                StatsBinding stats = StatsBinding.bind(statsView);
                i = R.id.tv_time;
                TextView textView = (TextView) UiHelpers.findChild(R.id.tv_time, inflate);
                if (textView != null) {
                    i = R.id.tv_type;
                    TextView textView2 = (TextView) UiHelpers.findChild(R.id.tv_type, inflate);
                    if (textView2 != null) {
                        return new HistoryViewHolder(new AppBarBinding((LinearLayout) inflate, stats, textView, textView2), this.onItemClick);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        View inflate2 = from.inflate(R.layout.item_list_end_footer, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        return new FooterViewHolder(inflate2);
    }

    public final void setShowFooter(boolean show) {
        // Returning on no change avoids a second a_6 call for a state already in effect.
        if (this.showFooter == show) {
            return;
        }
        this.showFooter = show;
        Q0.d_2 observable = this.a_6;
        if (show) {
            // super.c() leaves the footer out, so it is the footer's index both for insertion and
            // removal; e is called when the footer appears and f when it goes.
            observable.e(super.c(), 1);
        } else {
            observable.f(super.c(), 1);
        }
    }
}
