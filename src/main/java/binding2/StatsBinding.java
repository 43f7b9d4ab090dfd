/*
 * bind finds the three stats text views under a root and wraps them; a missing view throws a
 * NullPointerException that names its id.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

/**
 * View binding of the stocktake stats row (include 'stats'): items, differences, applied. The
 * detail screen reads the same views as tvTotal and tvMatched.
 */
public final class StatsBinding {
    public final LinearLayout root;
    public final TextView tvItems;
    public final TextView tvDiff;
    public final TextView tvApplied;
    public final TextView tvTotal;
    public final TextView tvMatched;

    /**
     * tvTotal is the same view as tvItems and tvMatched the same as tvApplied; tvDiff has no
     * second name.
     */
    public StatsBinding(LinearLayout root, TextView tvItems, TextView tvDiff, TextView tvApplied) {
        this.root = root;
        this.tvItems = tvItems;
        this.tvDiff = tvDiff;
        this.tvApplied = tvApplied;
        this.tvTotal = tvItems;
        this.tvMatched = tvApplied;
    }

    public static StatsBinding bind(View view) {
        // id follows each lookup. If tv_stats_items is absent, the message names it and the later
        // lookups never run.
        int id = R.id.tv_stats_items;
        TextView items = view.findViewById(id);
        if (items != null) {
            id = R.id.tv_stats_diff;
            TextView diff = view.findViewById(id);
            if (diff != null) {
                id = R.id.tv_stats_applied;
                TextView applied = view.findViewById(id);
                if (applied != null) {
                    // A root that is not a LinearLayout throws a ClassCastException here, after
                    // all three views were found.
                    return new StatsBinding((LinearLayout) view, items, diff, applied);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
