/*
 * Applies values from the all-shelf-life screen's flows to its views and fields. Each instance is
 * one FlowCollector whose kind picks the flow it serves: month label, tag names, calendar cells,
 * display mode, expiring list, handled list, handled-section expansion, selected ids, a batch
 * trigger or the sync state. Most branches store the new value on the fragment and then call
 * updateBatchBar or updateSyncViews. Those calls read the fields that the other kinds have set, so
 * the bars reflect the latest value from each flow.
 */
package app.shelflife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import binding2.ScreenBinding;
import binding2.StateEmptyBinding;
import errors.IllegalPresetException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import app.sync.SyncState;
import app.media.DateUtils;
import app.media.SelectionState;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShelfLifeUiUpdater implements FlowCollector {
    public final int kind;
    public final AllShelfLifeFragment fragment;

    public ShelfLifeUiUpdater(AllShelfLifeFragment allShelfLifeFragment, int kind) {
        this.kind = kind;
        this.fragment = allShelfLifeFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch returns Unit.INSTANCE without suspending.
        switch (this.kind) {
            case 0:
                Object[] objArr = new Object[2];
                // Splits the epoch-millisecond value into a year and a month, then formats them
                // into the month label.
                Pair pairYearMonth = DateUtils.yearMonth(((Number) obj).longValue());
                int year = ((Number) pairYearMonth.getFirst()).intValue();
                int month = ((Number) pairYearMonth.getSecond()).intValue();
                AllShelfLifeFragment allShelfLifeFragment0 = this.fragment;
                ScreenBinding screenBinding0 = allShelfLifeFragment0.binding;
                Intrinsics.checkNotNull(screenBinding0);
                TextView textView = screenBinding0.countView;
                objArr[0] = new Integer(year);
                objArr[1] = new Integer(month);
                textView.setText(allShelfLifeFragment0.getString(R.string.month_label, objArr));
                return Unit.INSTANCE;
            case 1:
                Map map = (Map) obj;
                ExpireAdapter expireAdapter = this.fragment.adapter;
                expireAdapter.getClass();
                // The adapter's map is replaced rather than merged, and rebuildRows rebuilds the
                // rows from the new names.
                Intrinsics.checkNotNullParameter(map, "<set-?>");
                expireAdapter.tagNames = map;
                expireAdapter.rebuildRows();
                return Unit.INSTANCE;
            case 2:
                this.fragment.calendarAdapter.submitList((List) obj);
                return Unit.INSTANCE;
            case 3:
                ShelfLifeMode shelfLifeMode = (ShelfLifeMode) obj;
                AllShelfLifeFragment allShelfLifeFragment = this.fragment;
                allShelfLifeFragment.mode = shelfLifeMode;
                // Only BY_MONTH shows the calendar and the search action. The other two modes hide
                // the calendar and show batch select instead.
                boolean z = shelfLifeMode == ShelfLifeMode.BY_MONTH;
                View view = allShelfLifeFragment.binding.layoutCalendar;
                Intrinsics.checkNotNullExpressionValue(view, "layoutCalendar");
                // 0 and 8 are View.VISIBLE and View.GONE, so the calendar takes no space outside
                // month mode.
                view.setVisibility(z ? 0 : 8);
                ((ImageView) allShelfLifeFragment.binding.header.ivAction).setImageResource(z ? R.drawable.ic_search : R.drawable.ic_batch_select);
                ((ImageView) allShelfLifeFragment.binding.header.ivAction).setContentDescription(allShelfLifeFragment.getString(z ? R.string.query_action : R.string.shelf_life_batch_action));
                allShelfLifeFragment.binding.header.actionWord.setText(z ? R.string.query_action : R.string.shelf_life_batch_action);
                TextView textView2 = allShelfLifeFragment.binding.btnModeMonth;
                Intrinsics.checkNotNullExpressionValue(textView2, "btnModeMonth");
                allShelfLifeFragment.styleSegment(textView2, z);
                TextView textView3 = allShelfLifeFragment.binding.btnModeExpired;
                Intrinsics.checkNotNullExpressionValue(textView3, "btnModeExpired");
                allShelfLifeFragment.styleSegment(textView3, shelfLifeMode == ShelfLifeMode.EXPIRED);
                TextView textView4 = allShelfLifeFragment.binding.btnModeNear;
                Intrinsics.checkNotNullExpressionValue(textView4, "btnModeNear");
                allShelfLifeFragment.styleSegment(textView4, shelfLifeMode == ShelfLifeMode.NEAR_EXPIRY);
                TextView textView5 = ((StateEmptyBinding) allShelfLifeFragment.binding.headerContent).messageView;
                // Ordinals 0, 1 and 2 are BY_MONTH, EXPIRED and NEAR_EXPIRY. Each mode gets its
                // own empty-list message.
                int iOrdinal = shelfLifeMode.ordinal();
                int emptyText;
                if (iOrdinal == 0) {
                    emptyText = R.string.empty_expire;
                } else if (iOrdinal == 1) {
                    emptyText = R.string.empty_expired;
                } else if (iOrdinal == 2) {
                    emptyText = R.string.empty_near_expiry;
                } else {
                    throw new IllegalPresetException();
                }
                textView5.setText(emptyText);
                // Called last, so that the batch bar reads the new mode.
                allShelfLifeFragment.updateBatchBar();
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                AllShelfLifeFragment allShelfLifeFragment5 = this.fragment;
                // The count is stored before the list is submitted.
                allShelfLifeFragment5.expiringCount = list.size();
                // When the list becomes empty while the detail panel is open, the panel is closed.
                if (list.isEmpty() && ((Boolean) allShelfLifeFragment5.getViewModel().detailVisibleState.getValue()).booleanValue()) {
                    allShelfLifeFragment5.getViewModel().setDetailVisible(false);
                }
                allShelfLifeFragment5.adapter.submitList(list, new UpdateEmptyStateRunnable(allShelfLifeFragment5, list, 0));
                // The empty state needs both lists empty. handledCount comes from kind 5, so
                // whichever list arrives last settles it.
                allShelfLifeFragment5.emptyAllowed = list.isEmpty() && allShelfLifeFragment5.handledCount == 0;
                // Runs after emptyAllowed has been set, so the sync views see the new value.
                allShelfLifeFragment5.updateSyncViews();
                boolean zIsEmpty = list.isEmpty();
                SelectionState selectionState = allShelfLifeFragment5.getViewModel().selectionState;
                int initialIndex = selectionState.index;
                Integer numValueOf;
                // The initial scroll position is applied only once
                if (initialIndex > 0 && !zIsEmpty && !selectionState.selected) {
                    selectionState.selected = true;
                    numValueOf = Integer.valueOf(initialIndex);
                } else {
                    numValueOf = null;
                }
                if (numValueOf != null) {
                    int iIntValue = numValueOf.intValue();
                    ScreenBinding screenBinding = allShelfLifeFragment5.binding;
                    Intrinsics.checkNotNull(screenBinding);
                    ((RecyclerView) screenBinding.dividerTop).addOnLayoutChangeListener(new ScrollRestoreListener(iIntValue, 0, allShelfLifeFragment5));
                }
                return Unit.INSTANCE;
            case 5:
                List list2 = (List) obj;
                // handledCount is stored before the refresh calls so both read the new size.
                this.fragment.handledCount = list2.size();
                this.fragment.handledAdapter.submitList(list2, new UpdateEmptyStateRunnable(this.fragment, list2, 1));
                // Both refresh calls run after the handled list has been submitted.
                this.fragment.updateBatchBar();
                this.fragment.updateSyncViews();
                return Unit.INSTANCE;
            case 6:
                AllShelfLifeFragment allShelfLifeFragment6 = this.fragment;
                // A null Boolean would be stored as null, since the value is assigned without
                // unboxing.
                allShelfLifeFragment6.handledExpanded = (Boolean) obj;
                allShelfLifeFragment6.updateBatchBar();
                return Unit.INSTANCE;
            case 7:
                AllShelfLifeFragment allShelfLifeFragment7 = this.fragment;
                allShelfLifeFragment7.selectedIds = (Set) obj;
                allShelfLifeFragment7.updateBatchBar();
                return Unit.INSTANCE;
            case 8:
                ((Boolean) obj).booleanValue();
                this.fragment.updateBatchBar();
                return Unit.INSTANCE;
            default:
                // Only SyncStates.IDLE clears syncInProgress. Every other state counts as busy.
                this.fragment.syncInProgress = !Intrinsics.areEqual((SyncState) obj, SyncState.IDLE.INSTANCE);
                this.fragment.updateSyncViews();
                return Unit.INSTANCE;
        }
    }
}
