package app.inventory.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.async.CoroutineLauncher;
import app.inventory.ProductGroup;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.recycler.TouchCallback;
import app.view.ViewElevation;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.GroupManageFragment;

import flow.CalendarRange;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class GroupDragCallback extends TouchCallback {

    public final GroupManageFragment fragment;


    public GroupDragCallback(GroupManageFragment fragment) {
        this.fragment = fragment;
        this.cachedScrollSpeed = -1;
    }

    // restores the dragged row and saves the new order of the groups
    @Override
    public final void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        GroupManageFragment groupFragment = fragment;
        View viewHolderView = viewHolder.itemView;

        int i = R.id.item_touch_helper_previous_elevation;
        // The saved elevation is restored only when it is a Float, but the tag is cleared either
        // way so a reused row does not keep a stale value.
        Object oldElevation = viewHolderView.getTag(i);

        if (oldElevation instanceof Float) {
            float oldElevationFloat = ((Float) oldElevation).floatValue();
            ViewElevation.setElevation(viewHolderView, oldElevationFloat);
        }

        viewHolderView.setTag(i, null);

        // Resetting the translation puts the row back at its laid-out position.
        viewHolderView.setTranslationX(0f);
        viewHolderView.setTranslationY(0f);

        GroupListViewModel viewModel = groupFragment.getViewModel();
        // Ids are taken in adapter order, so the saved list is the order left by the drag; it is
        // saved even when nothing moved.
        ArrayList currentList = groupFragment.adapter.items;
        ArrayList idList = new ArrayList(CalendarRange.sizeOrDefault(currentList));
        Iterator it = currentList.iterator();
        while (it.hasNext()) {
            long idValue = ((ProductGroup) it.next()).id;
            idList.add(Long.valueOf(idValue));
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null,
                new SaveItemsCoroutine(viewModel, idList, null), 3);
    }

    // Groups move up and down only, never swiped: movement flags 196611 (drag UP|DOWN), the value
    // GroupManageCallback tests before a drag. A drag starts only from the row's drag handle, since a
    // long press on the row opens the rename and delete sheet.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        return makeMovementFlags(androidx.recyclerview.widget.ItemTouchHelper.UP | androidx.recyclerview.widget.ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    // Moves the dragged group within the adapter's list; clearView saves the order once the drag ends.
    @Override
    public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
        GroupAdapter adapter = fragment.adapter;
        int from = source.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        adapter.groups.add(to, adapter.groups.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(ViewHolder viewHolder, int direction) {
    }
}
