/*
 * Shows shelf-life rows in a RecyclerView, where each list entry is an ItemRow for one stock
 * record, a DayGroup for several records, or a Footer. getItemViewType maps these to 0, 1 and 2.
 * onCreateViewHolder builds a text-only footer for type 2 and otherwise inflates the record layout
 * into a binding. onBindViewHolder fills that binding from the record or from the group, using
 * bindExpiry for the shared expiry area. Clicks go back through the callbacks held in the fields,
 * via ItemClickListener and GroupClickListener.
 */
package app.shelflife2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

import common.Helpers;
import compat.receiver.ColorCompat;
import core.CoroutineDefaults;
import databinding.ItemShelfLifeRecordBinding;
import errors.IllegalPresetException;
import app.feedback.ItemDiffCallback;
import app.media.DateUtils;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.inventory.ui.ActionLongClickListener;
import util.UiUtils;
import app.inventory.DateFormats;
import app.inventory.StockLifeRecord;

import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Objects;

public final class RecordAdapter extends ListAdapter {
    /**
     * A single diff callback instance is created at class load and shared by every adapter.
     */
    public static final ItemDiffCallback DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new ItemDiffCallback(10);
    }
    /**
     * The click callbacks are fixed at construction. The listeners created in onBindViewHolder
     * hold this adapter and read these fields only when a click happens.
     */
    public final ShelfLifeCallbacks onRecordClick;
    public final ShelfLifeCallbacks onEditClick;
    public final ShelfLifeCallbacks onGroupClick;
    public final ShelfLifeCallbacks onDeleteClick;
    public final ShelfLifeCallbacks onRecordLongClick;
    public final ShelfLifeCallbacks onGroupLongClick;

    public RecordAdapter(ShelfLifeCallbacks onRecordClick, ShelfLifeCallbacks onEditClick, ShelfLifeCallbacks onGroupClick, ShelfLifeCallbacks onDeleteClick, ShelfLifeCallbacks onRecordLongClick, ShelfLifeCallbacks onGroupLongClick) {
        super(DIFF_CALLBACK);
        this.onRecordClick = onRecordClick;
        this.onEditClick = onEditClick;
        this.onGroupClick = onGroupClick;
        this.onDeleteClick = onDeleteClick;
        this.onRecordLongClick = onRecordLongClick;
        this.onGroupLongClick = onGroupLongClick;
    }

    @Override
    public final int getItemViewType(int position) {
        // Any row that is not a footer, group or item falls through to the exception. A new row
        // type must therefore be handled here and in the binding and creation overrides.
        ListRow rowItem = (ListRow) getItem(position);
        if (rowItem instanceof Footer) return 2;
        if (rowItem instanceof DayGroup) return 1;
        if (rowItem instanceof ItemRow) return 0;
        throw new IllegalPresetException();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        RecordViewHolder rowHolder = (RecordViewHolder) holder;
        ItemShelfLifeRecordBinding binding = rowHolder.binding;
        // Footer holders are created with a null binding, and this return is what keeps the footer
        // from being bound.
        if (binding == null) return;

        TextView tvGroupCount = binding.tvGroupCount;
        LinearLayout layoutGroupCount = (LinearLayout) binding.layoutGroupCount;
        TextView tvRecordCreate = binding.tvRecordCreate;
        TextView tvRecordExpire = binding.tvRecordExpire;
        TextView tvRecordProduction = (TextView) binding.tvRecordProduction;
        LinearLayout layoutRecordProduction = (LinearLayout) binding.layoutRecordProduction;
        TextView tvRecordBatchNo = binding.tvRecordBatchNo;
        TextView tvRecordShelfLife = (TextView) binding.tvRecordShelfLife;
        LinearLayout layoutExpireAction = (LinearLayout) binding.layoutExpireAction;
        LinearLayout root = (LinearLayout) binding.root;

        ListRow row = (ListRow) getItem(position);
        if (row instanceof ItemRow) {
            StockLifeRecord record = ((ItemRow) row).record;
            Context context = root.getContext();
            String handleInfo = null;
            // A record counts as handled once handledAt is set. handleInfo then holds the text
            // that UiUtils.handlingText builds from the reason and note; otherwise it stays null.
            boolean isHandled = record.handledAt != null;

            if (isHandled) {
                String string = record.handledReason;
                String note = record.handledNote;
                handleInfo = UiUtils.handlingText(context, string, note);
            }

            // The expiry area is filled from the record's own expiry date. For a handled record,
            // handleInfo takes the place of the countdown.
            RecordAdapter.bindExpiry(binding, record.expireDate, isHandled, handleInfo);

            DateTimeFormatter batchFormatter = DateFormats.FORMATTER;
            // The batch number is formatted from both createTime and batchNo, then passed as the
            // argument of the batch format string.
            String formattedBatchNo = (String) context.getString(R.string.shelf_life_batch_no_item_fmt, DateFormats.formatBatchNo(record.createTime, record.batchNo));
            tvRecordBatchNo.setText(formattedBatchNo);

            Long productionDate = record.productionDate;
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a missing production date hides the
            // row but keeps its space in the layout.
            int visibility = productionDate != null ? 0 : 4;

            layoutRecordProduction.setVisibility(visibility);
            if (productionDate != null) {
                long dateMillis = productionDate.longValue();
                String formattedProductionDate = DateUtils.formatDate(dateMillis);
                tvRecordProduction.setText(formattedProductionDate);
            }

            String formattedExpireDate = DateUtils.formatDate(record.expireDate);
            tvRecordExpire.setText(formattedExpireDate);

            int shelfLifeValue = record.shelfLifeValue;
            // 8 is View.GONE: unlike the production row, a shelf life of zero or less removes the
            // view from the layout entirely.
            int shelfLifeVisibility = shelfLifeValue > 0  ? 0  : 8;
            tvRecordShelfLife.setVisibility(shelfLifeVisibility);

            if (shelfLifeValue > 0) {
                app.inventory.ShelfLifeUnit shelfLifeUnit = record.shelfLifeUnit;
                int unitTextRes = DateUtils.shelfLifeUnitLabel(shelfLifeUnit);
                // The unit chooses which string resource is used, and the numeric value fills its
                // format argument.
                String formattedShelfLife = (String) context.getString(unitTextRes, shelfLifeValue);

                tvRecordShelfLife.setText(formattedShelfLife);
            }

            long createTime = record.createTime;
            String formattedCreateTime = DateUtils.formatDateTime(createTime);
            tvRecordCreate.setText(formattedCreateTime);

            // The count area is made visible for both row kinds; here it shows the record's
            // quantity.
            layoutGroupCount.setVisibility(0);
            tvGroupCount.setText(String.valueOf(record.quantity));

            // Listeners are set anew on every bind because holders are reused. Kind 0 sends a row
            // click to onRecordClick.
            root.setOnClickListener(new ItemClickListener(this, record, 0));

            root.setOnLongClickListener(new ActionLongClickListener(this, record, 5));

            // Handled records cannot be handled again
            if (isHandled) {
                // Clearing the listener keeps a reused holder from carrying the previous row's
                // expiry listener. Unhandled records get kind 1, which calls onRecordLongClick.
                layoutExpireAction.setOnClickListener(null);
            } else
                layoutExpireAction.setOnClickListener(new ItemClickListener(this, record, 1));

        } else if (row instanceof DayGroup) {
            DayGroup group = (DayGroup) row;
            Context context = root.getContext();
            // A group takes its reason, note, dates, shelf life and creation time from its first
            // record, except where the group reports that the values differ.
            StockLifeRecord firstRecord = group.firstRecord();
            // The group counts as handled only when no record has a null handledAt, and the scan
            // stops at the first unhandled one. An empty records list skips the scan and leaves
            // the group handled.
            boolean isHandled = true;
            if (group.records == null || !group.records.isEmpty()) {
                Iterator it = group.records.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else {
                        StockLifeRecord next = (StockLifeRecord) it.next();
                        if (next.handledAt == null) {
                            isHandled = false;
                            break;
                        }
                    }
                }
            }


            String handleInfo = null;
            if (isHandled) {
                // Only the first record's reason and note are shown, even if the other records
                // were handled with different ones.
                String string = firstRecord.handledReason;
                String note = firstRecord.handledNote;
                handleInfo = UiUtils.handlingText(context, string, note);
            }
            RecordAdapter.bindExpiry(binding, group.expireDate, isHandled, handleInfo);

            // All records sharing one batch number show it, otherwise a "multiple" label
            String formattedBatchNo = null;
            // Each record's formatted batch number is compared with the first record's. The first
            // mismatch stores the multiple label and ends the loop; for example, batches A, A, B
            // stop at the third record. The comparison uses the formatBatchNo output, which takes
            // createTime as well as batchNo.
            if (group.records == null || !group.records.isEmpty()) {
                Iterator it = group.records.iterator();
                while (it.hasNext()) {
                    StockLifeRecord next = (StockLifeRecord) it.next();

                    DateTimeFormatter batchFormatter = DateFormats.FORMATTER;
                    String recordBatchNo = DateFormats.formatBatchNo(next.createTime, next.batchNo);
                    String firstBatchNo = group.firstRecord().batchNo;
                    StockLifeRecord first = group.firstRecord();
                    String firstFormattedBatchNo = DateFormats.formatBatchNo(first.createTime, firstBatchNo);

                    if (!Objects.equals(recordBatchNo, firstFormattedBatchNo)) {
                        formattedBatchNo = (String) context.getString(R.string.shelf_life_batch_no_multiple);
                        break;
                    }
                }
            }
            // A value that is still null means every record matched, or the list was empty, so the
            // first record's formatted batch number is used.
            if (formattedBatchNo == null) {
                DateTimeFormatter batchFormatter = DateFormats.FORMATTER;
                formattedBatchNo = DateFormats.formatBatchNo(firstRecord.createTime, firstRecord.batchNo);
            }

            // Both the single batch number and the multiple label are wrapped in the same batch
            // format string that an item row uses.
            String formattedBatchNo2 = (String) context.getString(R.string.shelf_life_batch_no_item_fmt, formattedBatchNo);
            tvRecordBatchNo.setText(formattedBatchNo2);

            Long productionDate = firstRecord.productionDate;
            // The production row stays visible whenever the dates differ, so it can show the
            // multiple label. With matching dates it follows the first record's production date
            // and is invisible when that is null.
            int visibility = (!group.hasSameDate() || productionDate != null) ? 0 : 4;
            layoutRecordProduction.setVisibility(visibility);
            if (!group.hasSameDate()) {
                String multipleString = context.getString(R.string.shelf_life_multiple);
                tvRecordProduction.setText(multipleString);
            }
            else if (productionDate != null) {
                long timestamp = productionDate.longValue();
                String formattedProductionDate = DateUtils.formatDate(timestamp);
                tvRecordProduction.setText(formattedProductionDate);
            }

            String formattedExpireDate = DateUtils.formatDate(group.expireDate);
            tvRecordExpire.setText(formattedExpireDate);

            int shelfLifeValue = firstRecord.shelfLifeValue;
            // Shelf life follows the same pattern, except that its hidden state is GONE, as in the
            // item row.
            int shelfLifeVisibility = (!group.hasSameShelfLife() || shelfLifeValue > 0)  ? 0  : 8;
            tvRecordShelfLife.setVisibility(shelfLifeVisibility);
            if (!group.hasSameShelfLife()) {
                String multipleString = context.getString(R.string.shelf_life_multiple);
                tvRecordShelfLife.setText(multipleString);
            }
            else if (shelfLifeValue > 0) {
                app.inventory.ShelfLifeUnit shelfLifeUnit = firstRecord.shelfLifeUnit;
                int labelId = DateUtils.shelfLifeUnitLabel(shelfLifeUnit);
                String formattedShelfLife = (String) context.getString(labelId, shelfLifeValue);
                tvRecordShelfLife.setText(formattedShelfLife);
            }

            String createFormatted = DateUtils.formatDateTime(firstRecord.createTime);
            tvRecordCreate.setText(createFormatted);

            layoutGroupCount.setVisibility(0);
            // The count shows the group's totalCount rather than a single record's quantity.
            tvGroupCount.setText(String.valueOf(group.totalCount()));

            // Kind 0 sends the row click to onGroupClick; the expiry action below uses kind 1,
            // which calls onGroupLongClick.
            root.setOnClickListener(new GroupClickListener(this, group, 0));
            root.setOnLongClickListener(new ActionLongClickListener(this, group, 6));

            // As with single records, a handled group has its expiry listener cleared so a reused
            // holder keeps no stale listener.
            if (isHandled) {
                layoutExpireAction.setOnClickListener(null);
            } else
                layoutExpireAction.setOnClickListener(new GroupClickListener(this, group, 1));
        } else if (!(row instanceof Footer)) {
            // A Footer row passes through without changes; any other row type is rejected here.
            throw new IllegalPresetException();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer rows get a plain TextView built in code and a holder without a binding, which
        // onBindViewHolder relies on to skip them.
        if (viewType == 2) {
            float density = parent.getResources().getDisplayMetrics().density;
            Context context = parent.getContext();

            TextView view = new TextView(context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 17 is Gravity.CENTER.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            view.setGravity(17);
            // The 24 dp of vertical padding is converted to pixels by the display density and
            // truncated; for example, a density of 2.75 gives 66.
            int verticalPadding = (int)(24 * density);
            view.setPadding(0, verticalPadding, 0, verticalPadding);
            String endText = view.getContext().getString(R.string.list_end_reached);
            view.setText(endText);
            int color = ColorCompat.getColor(view.getContext(), R.color.text_secondary);
            view.setTextColor(color);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text size is 12 sp.
            view.setTextSize(2, 12.0F);

            return new RecordViewHolder(view, null);
        }

        View inflatedView = Helpers.inflate(parent, R.layout.item_shelf_life_record, parent, false);
        // missingId always holds the ID of the view about to be looked up. When a lookup returns
        // null, the error below names exactly that view, and the first failure stops the chain.
        int missingId = R.id.iv_record_expire_arrow;
        ImageView ivRecordExpireArrow = (ImageView) UiUtils.findChildViewById(R.id.iv_record_expire_arrow, inflatedView);
        if (ivRecordExpireArrow != null) {
            missingId = R.id.layout_expire_action;
            LinearLayout layoutExpireAction = (LinearLayout) UiUtils.findChildViewById(R.id.layout_expire_action, inflatedView);
            if (layoutExpireAction != null) {
                missingId = R.id.layout_group_count;
                LinearLayout layoutGroupCount = (LinearLayout) UiUtils.findChildViewById(R.id.layout_group_count, inflatedView);
                if (layoutGroupCount != null) {
                    missingId = R.id.layout_record_production;
                    LinearLayout layoutRecordProduction = (LinearLayout) UiUtils.findChildViewById(R.id.layout_record_production, inflatedView);
                    if (layoutRecordProduction != null) {
                        missingId = R.id.tv_group_count;
                        TextView tvGroupCount = (TextView) UiUtils.findChildViewById(R.id.tv_group_count, inflatedView);
                        if (tvGroupCount != null) {
                            missingId = R.id.tv_record_batch_no;
                            TextView tvRecordBatchNo = (TextView) UiUtils.findChildViewById(R.id.tv_record_batch_no, inflatedView);
                            if (tvRecordBatchNo != null) {
                                missingId = R.id.tv_record_create;
                                TextView tvRecordCreate = (TextView) UiUtils.findChildViewById(R.id.tv_record_create, inflatedView);
                                if (tvRecordCreate != null) {
                                    missingId = R.id.tv_record_expire;
                                    TextView tvRecordExpire = (TextView) UiUtils.findChildViewById(R.id.tv_record_expire, inflatedView);
                                    if (tvRecordExpire != null) {
                                        missingId = R.id.tv_record_expire_in;
                                        TextView tvRecordExpireIn = (TextView) UiUtils.findChildViewById(R.id.tv_record_expire_in, inflatedView);
                                        if (tvRecordExpireIn != null) {
                                            missingId = R.id.tv_record_expire_title;
                                            TextView tvRecordExpireTitle = (TextView) UiUtils.findChildViewById(R.id.tv_record_expire_title, inflatedView);
                                            if (tvRecordExpireTitle != null) {
                                                missingId = R.id.tv_record_production;
                                                TextView tvRecordProduction = (TextView) UiUtils.findChildViewById(R.id.tv_record_production, inflatedView);
                                                if (tvRecordProduction != null) {
                                                    missingId = R.id.tv_record_shelf_life;
                                                    TextView tvRecordShelfLife = (TextView) UiUtils.findChildViewById(R.id.tv_record_shelf_life,
                                                            inflatedView);
                                                    if (tvRecordShelfLife != null) {
                                                        // The layout's root must be a LinearLayout, since
                                                        // the binding and the holder keep it under that
                                                        // type.
                                                        LinearLayout rootView = (LinearLayout) inflatedView;
                                                        ItemShelfLifeRecordBinding binding = new ItemShelfLifeRecordBinding(rootView, ivRecordExpireArrow, layoutExpireAction, layoutGroupCount, layoutRecordProduction,
                                                                tvGroupCount, tvRecordBatchNo, tvRecordCreate, tvRecordExpire, tvRecordExpireIn, tvRecordExpireTitle, tvRecordProduction, tvRecordShelfLife);
                                                        return new RecordViewHolder(rootView, binding);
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

        // This point is reached only when a lookup failed, and the resource name of missingId
        // makes the message point at the absent view.
        String missingResourceName = inflatedView.getResources().getResourceName(missingId);
        String message = "Missing required view with ID: ".concat(missingResourceName);
        throw new NullPointerException(message);
    }

    // Shows the expiry date and the time left; handled records show the handling text instead
    public static final void bindExpiry(ItemShelfLifeRecordBinding binding, long expireDate, boolean isHandled, String handleReason) {
            LinearLayout root = (LinearLayout) binding.root;
            ImageView ivExpireArrow = (ImageView) binding.ivRecordExpireArrow;
            LinearLayout layoutExpireAction = (LinearLayout) binding.layoutExpireAction;
            TextView tvRecordExpireIn = (TextView) binding.tvRecordExpireIn;
            Context context = root.getContext();
            TextView tvRecordExpireTitle = (TextView) binding.tvRecordExpireTitle;
            // The title shows the formatted expiry date in both states. Only the time-left text,
            // its color, the arrow and the action's clickability depend on isHandled.
            String formattedExpireDate = CoroutineDefaults.formatExpireDate(context, expireDate);
            tvRecordExpireTitle.setText(formattedExpireDate);

            if (!isHandled) {
                // The days left drive both the text and the color resource, and the arrow is
                // tinted with the same color so the two match.
                long daysLeft = CoroutineDefaults.daysUntil(expireDate);
                String expireInText = CoroutineDefaults.expireInText(context, daysLeft);
                tvRecordExpireIn.setText(expireInText);

                int colorResId = CoroutineDefaults.expireColorRes(daysLeft);
                int color = ColorCompat.getColor(context, colorResId);
                tvRecordExpireIn.setTextColor(color);

                ColorStateList tintList = ColorStateList.valueOf(color);
                ivExpireArrow.setImageTintList(tintList);
                ivExpireArrow.setVisibility(0);
                // Unhandled rows make the action clickable and focusable, then return before the
                // handled branch below.
                layoutExpireAction.setClickable(true);
                layoutExpireAction.setFocusable(true);
                return;
            }

            String handleText = handleReason;
            // A null reason falls back to the generic handled label.
            if (handleReason == null)
                handleText = context.getString(R.string.shelf_life_handled);

            tvRecordExpireIn.setText(handleText);
            tvRecordExpireIn.setTextColor(ColorCompat.getColor(context, R.color.text_secondary));
            // 8 is View.GONE: for handled rows the arrow is removed and the action is disabled.
            ivExpireArrow.setVisibility(8);
            layoutExpireAction.setClickable(false);
            layoutExpireAction.setFocusable(false);
    }
}
