/*
 * Handles a click on one option of a selection list. In multi-select mode it toggles the option's
 * id in selectedIds and redraws the option's row through ViewUtils.applyItemState. In single mode
 * it closes the dialog and passes the id to the callback.
 */
package app.media;

import android.view.View;

import app.callbacks.DateCallback;
import app.util.ViewUtils;
import binding2.TextHolder;

import java.util.Set;

public final class SelectionClickListener implements View.OnClickListener {
    public final boolean multiSelect;
    /**
     * Changed in place on each multi-select click. In single mode it is only stored.
     */
    public final Set selectedIds;
    public final int id;
    public final AnimatedDialog dialog;
    public final kotlin.jvm.functions.Function1 callback;
    public final TextHolder host;
    public final int rowIndex;
    public final int columnIndex;
    public final boolean refreshOnSelect;
    public final boolean notifyOnSelect;

    public SelectionClickListener(boolean multiSelect, Set selectedIds, int id, AnimatedDialog dialog,
                                  kotlin.jvm.functions.Function1 callback, TextHolder host, int rowIndex, int columnIndex,
                                  boolean refreshOnSelect, boolean notifyOnSelect) {
        this.multiSelect = multiSelect;
        this.selectedIds = selectedIds;
        this.id = id;
        this.dialog = dialog;
        this.callback = callback;
        this.host = host;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.refreshOnSelect = refreshOnSelect;
        this.notifyOnSelect = notifyOnSelect;
    }

    @Override
    public final void onClick(View view) {
        final boolean isSelected;
        if (multiSelect) {
            final int itemId = id;
            // The first click on an id adds it and the next removes it, so isSelected holds the
            // state after this click.
            isSelected = !selectedIds.contains(itemId);
            if (isSelected) {
                selectedIds.add(itemId);
            } else {
                selectedIds.remove(itemId);
            }
            ViewUtils.applyItemState(host, rowIndex, columnIndex, refreshOnSelect, notifyOnSelect, isSelected);
        } else {
            // The dialog is dismissed before the callback runs, so the chosen id is delivered
            // after the picker has begun closing.
            dialog.dismiss();
            callback.invoke(id);
        }
    }
}
