/*
 * Shows one stocktake's lines as a RecyclerView list of GroupHeader and RowItem entries held by
 * ListAdapter, plus an optional end footer that lives outside that list. The footer is only
 * counted: getItemCount adds one slot after the last list item, and getItemViewType,
 * onBindViewHolder and setFooterVisible each test for that slot before relying on getItem.
 * onCreateViewHolder inflates a header, detail or footer view per type, while onBindViewHolder
 * fills headers and rows by the item's class. The adapter is constructed with ITEM_CALLBACK, whose
 * comparisons come from diffCallback.
 */
package app.stocktake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.context.AppHelpers;
import app.di.WorkerUtils;
import app.errors.IllegalPresetException;
import app.feedback.ItemDiffCallback;
import app.ledger.collect.FooterViewHolder;
import app.media.DateUtils;
import app.shared.CalendarBinding;
import app.shared.DbUtil;
import app.stocktake2.StocktakeHistoryRow;
import ui.handlers.ClickHandler;

import com.cyrorio.cyravia.R;

/**
 * 单个盘点的详情列表适配器。
 * 包含分组标题行、明细行，以及可选的列表末尾页脚行。
 */
public final class StocktakeDetailAdapter extends ListAdapter {
    /**
     * Must stay above ITEM_CALLBACK: static fields initialise in textual order, and the builder at
     * the end of the class reads this instance; moved below it, the builder would see null.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(12);
    /**
     * Public, but setFooterVisible is the path that pairs each change with a notify call;
     * assigning it directly changes getItemCount without telling RecyclerView about the extra row.
     */
    public boolean footerVisible;

    @Override
    public final int getItemCount() {
        // Example: 5 list items with the footer shown give 6, and the footer sits at position 5,
        // one past the last list item.
        return super.getItemCount() + (this.footerVisible ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // 2：页脚，1：分组标题，0：明细行
        if (this.footerVisible && position == getItemCount() - 1) {
            return 2;
        }
        // Every non-header item, RowItem or otherwise, maps to the detail-row type 0.
        if (getItem(position) instanceof GroupHeader) {
            return 1;
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binding dispatches on the item's class, not on the view type. A holder of a different
        // type is skipped rather than cast.
        if (this.footerVisible && position == getItemCount() - 1) {
            return;
        }
        ListItem listItem = (ListItem) getItem(position);
        if (listItem instanceof RowItem) {
            if (!(viewHolder instanceof PlainRowViewHolder)) {
                return;
            }
            PlainRowViewHolder plainRowViewHolder = (PlainRowViewHolder) viewHolder;
            StocktakeHistoryRow row = ((RowItem) listItem).row;
            boolean applied = row.applied;
            StocktakeCountBinding binding = plainRowViewHolder.binding;
            LinearLayout linearLayout = binding.root;
            TextView deltaView = (TextView) binding.tvDelta;
            ImageView imageView = (ImageView) binding.ivThumb;
            TextView stateView = (TextView) binding.tvState;
            Context context = linearLayout.getContext();
            AppHelpers.loadBarcodeThumbnail(imageView, row.imageUrl, row.barcode, row.name, row.remarkName, true);
            imageView.setOnClickListener(new ClickHandler(context, 12, row));
            ((TextView) binding.tvName).setText(row.displayName);
            ((TextView) binding.tvBarcode).setText(DateUtils.formatBarcode(row.barcode));
            int counted = row.countedQty;
            int book = row.bookQty;
            // Example: counted 7 and book 10 give -3, shown by String.valueOf as "-3"; counted 12
            // and book 10 give 2, formatted by WorkerUtils.getQuantityStr with a "+" argument;
            // equal counts show "0".
            int delta = counted - book;
            ((TextView) binding.tvCounted).setText(String.valueOf(counted));
            ((TextView) binding.tvBook).setText(String.valueOf(book));
            deltaView.setText(delta > 0 ? WorkerUtils.getQuantityStr(delta, "+") : String.valueOf(delta));
            // Only a zero difference uses text_secondary; surplus and shortage share sheet_delete.
            deltaView.setTextColor(ContextCompat.getColor(context, delta == 0 ? R.color.text_secondary : R.color.sheet_delete));
            // A null productId takes precedence and shows stocktake_unregistered whatever applied
            // is, while the text colour and background tint below follow applied alone.
            int stateRes = row.productId == null ? R.string.stocktake_unregistered : applied ? R.string.stocktake_detail_applied : R.string.stocktake_detail_unapplied;
            stateView.setText(stateRes);
            stateView.setTextColor(ContextCompat.getColor(context, applied ? R.color.toggle_green_selected : R.color.sheet_delete));
            stateView.setBackgroundTintList(DbUtil.getColorStateList(context, applied ? R.color.icon_bg_green : R.color.surface_variant));
        } else {
            if (!(listItem instanceof GroupHeader)) {
                // Items that are neither RowItem nor GroupHeader are rejected here instead of
                // being bound.
                throw new IllegalPresetException();
            }
            if (!(viewHolder instanceof SingleTextViewHolder)) {
                return;
            }
            SingleTextViewHolder singleTextViewHolder = (SingleTextViewHolder) viewHolder;
            GroupHeader h = (GroupHeader) listItem;
            // The format is chosen by enum position: ordinal 0 gives the diff format, 1 the equal
            // format, any other throws, so reordering the kind enum changes which text a header
            // gets. rowCount fills the format argument.
            int ordinal = h.kind.ordinal();
            int formatRes;
            if (ordinal == 0) {
                formatRes = R.string.stocktake_detail_group_diff_fmt;
            } else if (ordinal == 1) {
                formatRes = R.string.stocktake_detail_group_equal_fmt;
            } else {
                throw new IllegalPresetException();
            }
            CalendarBinding calendarBinding = singleTextViewHolder.binding;
            ((TextView) calendarBinding.tvTitle).setText(((TextView) calendarBinding.root).getContext().getString(formatRes, Integer.valueOf(h.rowCount)));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // This layout's root is itself the title TextView, so it is passed as both root and title
        // of CalendarBinding.
        if (viewType == 1) {
            View inflate = inflater.inflate(R.layout.item_stocktake_group_header, viewGroup, false);
            if (inflate != null) {
                return new SingleTextViewHolder(new CalendarBinding((TextView) inflate, 14, (TextView) inflate));
            }
            throw new NullPointerException("rootView");
        } else if (viewType != 2) {
            View inflate2 = inflater.inflate(R.layout.item_stocktake_detail, viewGroup, false);
            // missingId is advanced before each lookup, so on failure the exception names the
            // first child, in order from iv_thumb through tv_state, that the layout lacks.
            int missingId = R.id.iv_thumb;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.iv_thumb);
            if (imageView != null) {
                missingId = R.id.tv_barcode;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_barcode);
                if (textView != null) {
                    missingId = R.id.tv_book;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_book);
                    if (textView2 != null) {
                        missingId = R.id.tv_counted;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_counted);
                        if (textView3 != null) {
                            missingId = R.id.tv_delta;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_delta);
                            if (textView4 != null) {
                                missingId = R.id.tv_name;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_name);
                                if (textView5 != null) {
                                    missingId = R.id.tv_state;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_state);
                                    if (textView6 != null) {
                                        return new PlainRowViewHolder(new StocktakeCountBinding((LinearLayout) inflate2, imageView, textView, textView2, textView3, textView4, textView5, textView6));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
        } else {
            // The footer holder is never bound; onBindViewHolder returns early for its position.
            View inflate3 = inflater.inflate(R.layout.item_list_end_footer, viewGroup, false);
            return new FooterViewHolder(inflate3);
        }
    }

    public final void setFooterVisible(boolean visible) {
        // Returning on an unchanged value keeps a repeated call from notifying a second insert or
        // removal.
        if (this.footerVisible == visible) {
            return;
        }
        this.footerVisible = visible;
        if (visible) {
            // super.getItemCount() is the list size alone, which is the footer's index both after
            // showing and before hiding it; example: with 8 items the footer is inserted at 8 and
            // later removed at 8.
            notifyItemRangeInserted(super.getItemCount(), 1);
        } else {
            notifyItemRangeRemoved(super.getItemCount(), 1);
        }
    }

    public StocktakeDetailAdapter(AsyncDifferConfig asyncDifferConfig) {
        super(asyncDifferConfig);
    }

    /** The differ config StocktakeDetailFragment builds the adapter with: diffCallback's item comparisons. */
    public static final AsyncDifferConfig ITEM_CALLBACK = new AsyncDifferConfig.Builder(diffCallback).build();
}
