package app.shelflife2;

import android.view.View;

// kind 0 handles a click on the whole row, any other kind the expiry action
public final class GroupClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordAdapter adapter;
    public final DayGroup group;

    public GroupClickListener(RecordAdapter adapter, DayGroup group, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                adapter.onGroupClick.invoke(group);
                break;
            default:
                adapter.onGroupLongClick.invoke(group);
        }
    }
}
