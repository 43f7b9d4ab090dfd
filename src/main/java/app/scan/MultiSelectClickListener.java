/*
 * Opens a multi-choice list dialog of product groups. Labels are group names in the same order as
 * items. Groups whose id is already in selectedItems start checked. An ActionCallback built with
 * the same selectedItems list, items and binding handles the outcome, so the selection list is
 * shared state between this listener and the callback.
 */
package app.scan;

import com.cyrorio.cyravia.R;

import java.util.Iterator;

public final class MultiSelectClickListener implements android.view.View.OnClickListener {

    public final android.content.Context context;
    public final java.util.List items;
    public final java.util.ArrayList selectedItems;
    public final app.dialog.DialogManualStockInBinding binding;

    public MultiSelectClickListener(android.content.Context context, app.dialog.DialogManualStockInBinding syncQueueDao, java.util.ArrayList arrayList, java.util.List list) {
        this.context = context;
        this.items = list;
        this.selectedItems = arrayList;
        this.binding = syncQueueDao;
    }

    @Override
    public final void onClick(android.view.View view) {
        Iterable iterable = this.items;
        // Labels keep item order, so dialog position i always refers to items.get(i).
        java.util.ArrayList arrayList = new java.util.ArrayList(flow.CalendarRange.sizeOf(iterable));
        for (Object obj : iterable) {
            arrayList.add(((app.inventory.ProductGroup) obj).name);
        }
        Iterable iterable2 = this.items;
        java.util.ArrayList arrayList2 = new java.util.ArrayList();
        Iterator it = iterable2.iterator();
        int i3 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i4 = i3 + 1;
            // Throws if the running index wraps negative, which needs more than Integer.MAX_VALUE
            // elements.
            if (i3 < 0) {
                flow.ListChecks.throwIndexOverflow();
                throw null;
            }
            // Records the position, not the id. Example: ids [A, B, C] with selected [C, A] give
            // positions [0, 2].
            Integer num = this.selectedItems.contains(((app.inventory.ProductGroup) next).id) ? Integer.valueOf(i3) : null;
            if (num != null) {
                arrayList2.add(num);
            }
            i3 = i4;
        }
        java.util.Set bitSet = flow.CollectionUtils.toSet(arrayList2);
        app.dialog.DialogManualStockInBinding syncQueueDao = this.binding;
        android.content.Context context = this.context;
        app.media.ActionCallback actionCallback = new app.media.ActionCallback(this.selectedItems, this.items, syncQueueDao, context, 1);
        // Passes the title, labels, MULTI mode, the preselected positions and the callback; the
        // remaining arguments are passed through as given.
        app.util.ViewUtils.showListDialog(context, R.string.group_select_title, arrayList, app.media.SelectionMode.MULTI, 0, bitSet, null, 0, null, actionCallback, 976);
    }
}
