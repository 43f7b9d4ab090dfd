/*
 * Renders stock ledger entries in a RecyclerView list, with an optional footer row after the last
 * entry. getItemCount and getItemViewType treat the footer as one extra position past the
 * submitted list. onCreateViewHolder inflates either the footer or a ledger row and checks every
 * required child view, and onBindViewHolder fills ledger rows only. showFooter is shared state:
 * setShowFooter flips it and reports a single insert or removal at the end, so positions stay in
 * step with what the RecyclerView shows.
 */
package app.ledger.collect;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

import app.stocktake2.StockLedgerEntry;
import app.feedback.ItemDiffCallback;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import app.context.AppHelpers;
import app.media.DateUtils;
import app.shared.DbUtil;
import app.util.UiHelpers;
import binding2.ItemStockLedgerBinding;
import compat.receiver.ColorCompat;
import collections.ArrayUtils;
import flow.CollectionUtils;
import text.search.StringUtils;
import kotlin.text.StringsKt;

public final class StockLedgerAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(5);
    /**
     * True when one extra footer position follows the entries; change it only through
     * setShowFooter so the RecyclerView is notified.
     */
    public boolean showFooter;

    @Override
    public final int getItemCount() {
        // super.getItemCount() counts only submitted entries; e.g. 20 entries with the footer on
        // gives 21 positions.
        return super.getItemCount() + (this.showFooter ? 1 : 0);
    }

    // View type 1 is the list-end footer shown after the last entry.
    @Override
    public final int getItemViewType(int position) {
        // With 20 entries and the footer on, getItemCount() - 1 is 20, so position 20 is the
        // footer and 0 to 19 are entries.
        if (this.showFooter && position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int channelRes;
        String text;
        // Footer holders carry no data, so only ledger rows are bound and getItem is never called
        // for the footer position.
        if (holder instanceof LedgerViewHolder) {
            LedgerViewHolder ledgerHolder = (LedgerViewHolder) holder;
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            StockLedgerEntry entry = (StockLedgerEntry) item;
            String reason = entry.reason;
            ItemStockLedgerBinding binding = ledgerHolder.binding;
            View rootView = binding.rootView;
            TextView detailText = binding.tvDetail;
            TextView deltaText = binding.tvDelta;
            TextView channelText = binding.tvChannel;
            Context context = rootView.getContext();
            int delta = entry.delta;
            // Chooses chip drawable, container colour and accent colour by the sign of delta:
            // positive takes the up set, negative the down set, zero the neutral set.
            Triple deltaStyle = delta > 0 ? new Triple(Integer.valueOf(R.drawable.bg_stock_delta_chip_up), Integer.valueOf(R.color.delta_up_container), Integer.valueOf(R.color.delta_up)) : delta < 0 ? new Triple(Integer.valueOf(R.drawable.bg_stock_delta_chip_down), Integer.valueOf(R.color.delta_down_container), Integer.valueOf(R.color.delta_down)) : new Triple(Integer.valueOf(R.drawable.bg_stock_delta_chip), Integer.valueOf(R.color.surface_variant), Integer.valueOf(R.color.text_secondary));
            int chipRes = ((Number) deltaStyle.getFirst()).intValue();
            int containerColorRes = ((Number) deltaStyle.getSecond()).intValue();
            int accentColorRes = ((Number) deltaStyle.getThird()).intValue();
            String sourceType = entry.sourceType;
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            Intrinsics.checkNotNullParameter(reason, "reason");
            // The channel is read from the reason only when a reason exists and the source type is
            // blank or MANUAL; any other case uses the label for the source type alone.
            if (!StringUtils.isBlank(reason) && (StringUtils.isBlank(sourceType) || sourceType.equals("MANUAL"))) {
                String raw = StringUtils.trim(reason).toString();
                // Drops one leading MANUAL: and trims again, so "MANUAL: SCAN" classifies as SCAN.
                String prefixStripped = StringUtils.removePrefix(raw, "MANUAL:");
                String classification = StringUtils.trim(prefixStripped).toString();
                // Checked in order: the in prefixes or SCAN, then the out prefixes or SCAN_OUT,
                // then the stocktake words or TAKE, then a manual marker split by delta sign; e.g.
                // "MANUAL:xyz" with delta -3 gives manual out, and no match leaves null.
                Integer channelLabel = StringsKt.startsWith(classification, "扫码入库", false) || classification.equals("SCAN") ? Integer.valueOf(R.string.stock_ledger_channel_in) : (StringsKt.startsWith(classification, "扫码出库", false) || classification.equals("SCAN_OUT")) ? Integer.valueOf(R.string.stock_ledger_channel_out) : (classification.equals("盘点") || classification.equals("盘点修正") || classification.equals("TAKE")) ? Integer.valueOf(R.string.stock_ledger_channel_take) : (StringsKt.startsWith(raw, "MANUAL:", false) || StringsKt.startsWith(classification, "手动", false)) ? delta > 0 ? Integer.valueOf(R.string.stock_ledger_channel_manual_in) : delta < 0 ? Integer.valueOf(R.string.stock_ledger_channel_manual_out) : Integer.valueOf(R.string.stock_ledger_channel_adjust) : null;
                // A null label falls back to the source-type label, the same as the else branch.
                channelRes = channelLabel != null ? channelLabel.intValue() : AppHelpers.getChannelLabelRes(sourceType);
            } else {
                channelRes = AppHelpers.getChannelLabelRes(sourceType);
            }
            channelText.setText(channelRes);
            channelText.setTextColor(ColorCompat.getColor(context, accentColorRes));
            channelText.setBackgroundTintList(DbUtil.getColorStateList(context, containerColorRes));
            binding.tvTime.setText(DateUtils.formatDateTime(entry.createdAtMs));
            TextView operatorText = binding.tvOperator;
            String operatorName = entry.operatorName;
            // A blank operator name is replaced by the generic member label, so the operator line
            // is never left empty.
            if (StringUtils.isBlank(operatorName)) {
                operatorName = context.getString(R.string.team_role_member);
                Intrinsics.checkNotNullExpressionValue(operatorName, "getString(...)");
            }
            operatorText.setText(context.getString(R.string.stock_ledger_operator, operatorName));
            // The sign lives in the chosen string resource, so only the magnitude is formatted;
            // e.g. delta -3 uses the minus format with 3.
            int absDelta = Math.abs(delta);
            deltaText.setText(delta > 0 ? context.getString(R.string.stock_adjust_delta_plus, Integer.valueOf(absDelta)) : delta < 0 ? context.getString(R.string.stock_adjust_delta_minus, Integer.valueOf(absDelta)) : context.getString(R.string.stock_adjust_delta_zero));
            deltaText.setTextColor(ColorCompat.getColor(context, accentColorRes));
            deltaText.setBackgroundResource(chipRes);
            String remark = StringUtils.trim(entry.remark).toString();
            // The reason is normalised again exactly as for the channel: trim, drop one MANUAL:
            // prefix, trim.
            String reasonRaw = StringUtils.trim(reason).toString();
            String reasonStripped = StringUtils.removePrefix(reasonRaw, "MANUAL:");
            String reasonKey = StringUtils.trim(reasonStripped).toString();
            if (reasonKey.length() != 0) {
                // Known codes map to localised text; e.g. OUT_ITEM_EDIT shows the out-item-edit
                // reason string.
                Integer code = reasonKey.equals("ITEM_EDIT") ? Integer.valueOf(R.string.stock_ledger_reason_item_edit) : reasonKey.equals("IN_ITEM_DELETE") ? Integer.valueOf(R.string.stock_ledger_reason_in_item_delete) : reasonKey.equals("IN_RECORD_DELETE") ? Integer.valueOf(R.string.stock_ledger_reason_in_record_delete) : reasonKey.equals("OUT_ITEM_EDIT") ? Integer.valueOf(R.string.stock_ledger_reason_out_item_edit) : reasonKey.equals("OUT_ITEM_DELETE") ? Integer.valueOf(R.string.stock_ledger_reason_out_item_delete) : reasonKey.equals("OUT_RECORD_DELETE") ? Integer.valueOf(R.string.stock_ledger_reason_out_record_delete) : reasonKey.equals("SCAN") ? Integer.valueOf(R.string.stock_ledger_reason_scan_in) : reasonKey.equals("SCAN_OUT") ? Integer.valueOf(R.string.stock_ledger_reason_scan_out) : null;
                if (code != null) {
                    text = context.getString(code.intValue());
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                } else {
                    // Unknown codes made only of upper case letters, digits and underscores are hidden.
                    boolean allUpper = true;
                    for (int ci = 0; ci < reasonKey.length(); ci++) {
                        char ch = reasonKey.charAt(ci);
                        if (!Character.isUpperCase(ch) && !Character.isDigit(ch) && ch != '_') {
                            allUpper = false;
                            break;
                        }
                    }
                    // e.g. RESTOCK_2 is hidden, while a free-text reason with lower case letters
                    // or spaces is shown as written.
                    text = allUpper ? "" : reasonKey;
                }
            } else {
                text = "";
            }
            // Empty parts are turned into null so listOfNotNull drops them and no stray separator
            // appears.
            if (!(text.length() > 0)) {
                text = null;
            }
            if (!(remark.length() > 0)) {
                remark = null;
            }
            String remarkText = remark != null ? context.getString(R.string.stock_ledger_remark_prefix, remark) : null;
            int mergedCount = entry.mergedCount;
            // The merged note appears only when more than one entry was merged; a count of 0 or 1
            // adds nothing.
            Number mergedInt = mergedCount > 1 ? Integer.valueOf(mergedCount) : null;
            String mergedText = mergedInt != null ? context.getString(R.string.stock_ledger_merged_fmt, Integer.valueOf(mergedInt.intValue())) : null;
            // Joins the parts that are present with " · "; e.g. a reason and a merged count of 3
            // with no remark gives the reason text, then the separator, then the merged text.
            String combined = CollectionUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{text, remarkText, mergedText}), " · ", null, null, null, 62);
            detailText.setText(combined);
            // 8 is View.GONE and 0 is View.VISIBLE, so the detail line collapses when no part is
            // left.
            detailText.setVisibility(combined.length() == 0 ? 8 : 0);
            binding.tvBeforeAfter.setText(context.getString(R.string.stock_ledger_before_after, Integer.valueOf(entry.beforeQty), Integer.valueOf(entry.afterQty)));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 gets the footer layout and needs no child lookups.
        if (viewType == 1) {
            View inflated = inflater.inflate(R.layout.item_list_end_footer, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            return new FooterViewHolder(inflated);
        }
        View inflated2 = inflater.inflate(R.layout.item_stock_ledger, parent, false);
        // id always names the view being checked, so when a lookup returns null the exception
        // below names that exact missing view.
        int id = R.id.layout_detail_row;
        // layout_detail_row must exist but is only checked, not kept in the binding.
        if (((LinearLayout) UiHelpers.findChildViewById(R.id.layout_detail_row, inflated2)) != null) {
            id = R.id.tv_before_after;
            TextView before = (TextView) UiHelpers.findChildViewById(R.id.tv_before_after, inflated2);
            if (before != null) {
                id = R.id.tv_channel;
                TextView channel = (TextView) UiHelpers.findChildViewById(R.id.tv_channel, inflated2);
                if (channel != null) {
                    id = R.id.tv_delta;
                    TextView delta = (TextView) UiHelpers.findChildViewById(R.id.tv_delta, inflated2);
                    if (delta != null) {
                        id = R.id.tv_detail;
                        TextView detail = (TextView) UiHelpers.findChildViewById(R.id.tv_detail, inflated2);
                        if (detail != null) {
                            id = R.id.tv_operator;
                            TextView operator = (TextView) UiHelpers.findChildViewById(R.id.tv_operator, inflated2);
                            if (operator != null) {
                                id = R.id.tv_time;
                                TextView time = (TextView) UiHelpers.findChildViewById(R.id.tv_time, inflated2);
                                if (time != null) {
                                    // The row root must be a LinearLayout; any other root fails
                                    // this cast.
                                    LinearLayout rootView = (LinearLayout) inflated2;
                                    ItemStockLedgerBinding binding = new ItemStockLedgerBinding(rootView, before, channel, delta, detail, operator, time);
                                    return new LedgerViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflated2.getResources().getResourceName(id);
        // e.g. a row layout without tv_delta stops at that check and the message names tv_delta.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setShowFooter(boolean show) {
        // Returning when unchanged keeps repeat calls from sending duplicate insert or remove
        // notifications.
        if (this.showFooter == show) {
            return;
        }
        this.showFooter = show;
        RecyclerView.Adapter notifier = this;
        if (show) {
            // The footer position equals the entry count, read from super so the footer is not
            // counted; e.g. 20 entries inserts or removes at position 20.
            int itemCount = super.getItemCount();
            notifier.notifyItemRangeInserted(itemCount, 1);
        } else {
            int itemCount2 = super.getItemCount();
            notifier.notifyItemRangeRemoved(itemCount2, 1);
        }
    }

    public StockLedgerAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
