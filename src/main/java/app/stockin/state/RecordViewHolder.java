/*
 * Holds one record row: the binding, whose root is the row view, and the adapter that made it.
 * RecordAdapter passes that adapter to the row's click handlers when it binds a record.
 */
package app.stockin.state;

import Q0.C0_2;

import android.widget.LinearLayout;

import app.shared.AppBarBinding;

public final class RecordViewHolder extends C0_2 {
    public final RecordAdapter adapter;
    public final AppBarBinding binding;

    public RecordViewHolder(RecordAdapter adapter, AppBarBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
