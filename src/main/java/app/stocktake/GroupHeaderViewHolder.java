/*
 * Keeps the header row's title TextView, looked up by ID once at construction, so later code can
 * set its text without searching the view again.
 */
package app.stocktake;

import android.view.View;
import android.widget.TextView;

import com.cyrorio.cyravia.R;
import kotlin.jvm.internal.Intrinsics;

public final class GroupHeaderViewHolder extends Q0.C0_2 {
    public final TextView groupTitle;

    public GroupHeaderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_group_title);
        // Throws if the lookup found nothing, so groupTitle is never null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.groupTitle = (TextView) findViewById;
    }
}
