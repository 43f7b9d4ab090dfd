/*
 * Turns taps on single shelf-life records and on day groups into dialogs shown by the owning
 * fragment. Each instance is fixed to one action code when it is built. invoke casts its argument
 * to a StockLifeRecord or a DayGroup according to that code, then checks the view model's mode
 * and, for groups, its paging flag. If the checks pass, it opens a handle, edit or delete-confirm
 * dialog whose callback carries the fragment and the item back. Every branch returns Unit, so the
 * caller cannot tell whether a dialog was shown.
 */
package app.shelflife2;

import android.content.Context;
import android.widget.Toast;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import app.common.AppUtils;
import flow.CalendarRange;
import flow.CollectionUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.inventory.DateFormats;
import app.inventory.Product;
import app.inventory.ShelfLifeStatus;
import app.inventory.StockLifeRecord;
import kotlin.Unit;
import app.media.DateUtils;
import app.inventory.ui.ProductQuantityCallback;
import app.shared.DbUtil;
import app.shelflife.ActionHandler;
import app.shelflife.DeferredActionRunner;
import app.shelflife.ShelfLifeUtils;
import app.hilt.util.UiUtils;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class ShelfLifeCallbacks implements Function1 {
    /**
     * Picks the branch of invoke: 0 and 1 open the handle dialog for a record or a group, 2 and 4
     * edit them, 3 deletes a record, and any other value deletes a group.
     */
    public final int action;
    /**
     * Every branch reads its context, view model and summary product from this fragment.
     */
    public final ShelfLifeFragment fragment;

    public ShelfLifeCallbacks(ShelfLifeFragment shelfLifeFragment, int action) {
        this.action = action;
        this.fragment = shelfLifeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        ShelfLifeStatus history = ShelfLifeStatus.HISTORY;
        ShelfLifeStatus monitoring = ShelfLifeStatus.MONITORING;
        Unit unit = Unit.INSTANCE;
        ShelfLifeFragment shelfLifeFragment = this.fragment;
        switch (action) {
            case 0:
                StockLifeRecord stockLifeRecord = (StockLifeRecord) obj;
                // A null argument throws here, before any mode is checked.
                Intrinsics.checkNotNullParameter(stockLifeRecord, "record");
                // In HISTORY mode a tap on a record does nothing. In every other mode the handle
                // dialog opens with an ActionHandler bound to the record under code 6.
                if (shelfLifeFragment.getViewModel().getMode().getValue() != history) {
                    ShelfLifeUtils.showHandleDialog(shelfLifeFragment.requireContext(), 1, new ActionHandler(shelfLifeFragment, stockLifeRecord, 6));
                }
                return unit;
            case 1:
                DayGroup dayGroup = (DayGroup) obj;
                Intrinsics.checkNotNullParameter(dayGroup, "group");
                // Same rule as for one record, but the handler gets the whole day group under code
                // 7.
                if (shelfLifeFragment.getViewModel().getMode().getValue() != history) {
                    ShelfLifeUtils.showHandleDialog(shelfLifeFragment.requireContext(), 1, new ActionHandler(shelfLifeFragment, dayGroup, 7));
                }
                return unit;
            case 2:
                StockLifeRecord editedRecord = (StockLifeRecord) obj;
                Intrinsics.checkNotNullParameter(editedRecord, "record");
                // Editing is allowed only in MONITORING, so EXPIRED and HISTORY both show the
                // locked toast instead.
                if (shelfLifeFragment.getViewModel().getMode().getValue() != monitoring) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(shelfLifeFragment.requireContext(), R.string.shelf_life_edit_locked, 0).show();
                } else {
                    Product product = shelfLifeFragment.summary;
                    // If no summary product has loaded yet, the tap is ignored with no feedback.
                    if (product != null) {
                        UiUtils.showShelfLifeDialog(shelfLifeFragment.requireContext(), product, editedRecord, null, null, null, 0, null, new ProductQuantityCallback(shelfLifeFragment, editedRecord, 3), 2040);
                    }
                }
                return unit;
            case 3:
                StockLifeRecord deletedRecord = (StockLifeRecord) obj;
                Intrinsics.checkNotNullParameter(deletedRecord, "record");
                // Deleting one record has no mode check, so the confirm dialog opens in any mode.
                // Its callback is a DeferredActionRunner holding the record under code 9.
                AppUtils.showConfirmDialog(shelfLifeFragment.requireContext(), R.string.delete_shelf_life_title, R.string.delete_shelf_life_message, new DeferredActionRunner(shelfLifeFragment, 9, deletedRecord), 0, 0, 0, null, false, null, 1008);
                return unit;
            case 4:
                DayGroup editedGroup = (DayGroup) obj;
                Intrinsics.checkNotNullParameter(editedGroup, "group");
                if (shelfLifeFragment.getViewModel().getMode().getValue() != monitoring) {
                    Toast.makeText(shelfLifeFragment.requireContext(), R.string.shelf_life_edit_locked, 0).show();
                } else {
                    Product groupProduct = shelfLifeFragment.summary;
                    // A group edit also needs getHasMore to be false. While it is true, nothing
                    // opens and no toast is shown. The Boolean is unboxed, so a null value would
                    // throw.
                    if (groupProduct != null && !((Boolean) shelfLifeFragment.getViewModel().getHasMore().getValue()).booleanValue()) {
                        List<StockLifeRecord> list = editedGroup.records;
                        ArrayList arrayList = new ArrayList(CalendarRange.copyOf(list));
                        // Adds one formatted label per record, built from its create time and its
                        // batch number.
                        for (StockLifeRecord groupRecord : list) {
                            DateTimeFormatter dateTimeFormatter = DateFormats.FORMATTER;
                            String batchNo = groupRecord.batchNo;
                            arrayList.add(DateFormats.formatBatchNo(groupRecord.createTime, batchNo));
                        }
                        List distinct = CollectionUtils.distinct(arrayList);
                        Context requireContext = shelfLifeFragment.requireContext();
                        StockLifeRecord firstRecord = editedGroup.firstRecord();
                        // The subtitle combines the group's expiry date, formatted by DateUtils,
                        // with its total count.
                        String subtitle = shelfLifeFragment.getString(R.string.shelf_life_group_subtitle, DateUtils.formatDate(editedGroup.expireDate), editedGroup.totalCount());
                        // When the list from CollectionUtils.distinct has exactly one entry, that
                        // entry becomes the batch label. Any other size falls back to the shared
                        // multiple-batches text: for example 2 entries, or 0 for an empty group.
                        String batchLabel = distinct.size() == 1 ? (String) distinct.get(0) : null;
                        if (batchLabel == null) {
                            String multipleLabel = shelfLifeFragment.getString(R.string.shelf_life_batch_no_multiple);
                            Intrinsics.checkNotNullExpressionValue(multipleLabel, "getString(...)");
                            batchLabel = multipleLabel;
                        }
                        // The dialog is prefilled from the group's first record. Its result goes
                        // to a ProductQuantityCallback that holds the whole group under code 4.
                        UiUtils.showShelfLifeDialog(requireContext, groupProduct, firstRecord, subtitle, null, batchLabel, 0, null, new ProductQuantityCallback(shelfLifeFragment, editedGroup, 4), 1632);
                    }
                }
                return unit;
            default:
                DayGroup deletedGroup = (DayGroup) obj;
                Intrinsics.checkNotNullParameter(deletedGroup, "group");
                // A group can be deleted only when getHasMore is false. The confirm dialog gets a
                // DeferredActionRunner with code 8 and the list DbUtil builds from the group's
                // total count.
                if (!((Boolean) shelfLifeFragment.getViewModel().getHasMore().getValue()).booleanValue()) {
                    AppUtils.showConfirmDialog(shelfLifeFragment.requireContext(), R.string.delete_shelf_life_group_title, R.string.delete_shelf_life_group_message, new DeferredActionRunner(shelfLifeFragment, 8, deletedGroup), 0, 0, 0, null, false, DbUtil.buildList(deletedGroup.totalCount()), 496);
                }
                return unit;
        }
    }
}
