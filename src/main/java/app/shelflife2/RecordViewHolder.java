/*
 * Holds a row's root view and its binding. The binding is null for the footer holder, and
 * onBindViewHolder uses that null to skip binding.
 */
package app.shelflife2;

import android.view.View;

import databinding.ItemShelfLifeRecordBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RecordViewHolder extends ViewHolder {
    public final View rootView;
    public final ItemShelfLifeRecordBinding binding;

    public RecordViewHolder(View rootView, ItemShelfLifeRecordBinding itemShelfLifeRecordBinding) {
        super(rootView);
        this.rootView = rootView;
        this.binding = itemShelfLifeRecordBinding;
    }
}
