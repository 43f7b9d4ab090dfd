/*
 * Lists product groups for management from a list that the adapter holds and callers change
 * directly. The item count is the list size. The create method inflates item_group_manage and
 * requires the drag handle, count and name views. Binding sets the name, a colour looked up by
 * group id, and a count string. It also attaches two long-press listeners that send the group or
 * the holder to the two constructor callbacks.
 */
package app.inventory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.inventory.ProductGroup;
import app.media.ColorPalette;
import app.shared.AppBarBinding;
import com.cyrorio.cyravia.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GroupAdapter extends Q0.c0_2 {
    /**
     * Receives the group from a row long press (ActionLongClickListener type 0); onDragHandleTouch
     * receives the holder from a long press on the drag handle (type 1).
     */
    public final GroupManageCallback onGroupLongPress;
    public final GroupManageCallback onDragHandleTouch;
    /**
     * Must stay declared above items, which is initialized from it in declaration order; both are
     * final, so the two names always refer to one list.
     */
    public final ArrayList<ProductGroup> groups = new ArrayList<>();

    public GroupAdapter(GroupManageCallback groupManageCallback, GroupManageCallback groupManageCallback2) {
        this.onGroupLongPress = groupManageCallback;
        this.onDragHandleTouch = groupManageCallback2;
    }

    @Override
    public final int c() {
        return this.groups.size();
    }

    @Override
    public final void i(Q0.C0_2 viewHolder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        ProductGroup group = (ProductGroup) this.groups.get(position);
        // The holder's adapter is the one that created it in k, so listeners dispatch to this
        // adapter's callbacks.
        GroupAdapter adapter = groupViewHolder.adapter;
        Intrinsics.checkNotNullParameter(group, "group");
        AppBarBinding appBarBinding = groupViewHolder.binding;
        // k() keeps the row's views as header (drag handle), content (count) and action (name).
        TextView textView = (TextView) appBarBinding.action;
        View view = (LinearLayout) appBarBinding.root;

        textView.setText(group.name);
        TextView textView2 = (TextView) appBarBinding.action;
        ArrayList colors = ColorPalette.colors;
        // Groups without a palette colour fall back to the text_primary colour resource.
        Integer groupColor = ColorPalette.colorOf(group.id);
        textView2.setTextColor(groupColor != null ? groupColor.intValue() : g0.b_2.a(view.getContext(), R.color.text_primary));

        ((TextView) appBarBinding.content).setText(view.getContext().getString(R.string.group_product_count, Integer.valueOf(group.productCount)));

        // The row long press carries the group; the drag handle's long press carries the holder,
        // so a drag can start from the handle, not the row.
        view.setOnLongClickListener(new ActionLongClickListener(adapter, group, 0));
        ((ImageView) appBarBinding.header).setOnLongClickListener(new ActionLongClickListener(adapter, groupViewHolder, 1));
    }

    @Override
    public final Q0.C0_2 k(ViewGroup viewGroup, int viewType) {
        View view = S1.a_2.d(viewGroup, R.layout.item_group_manage, viewGroup, false);

        // missingId tracks the view being looked up, so the exception names the first required
        // view not found.
        int missingId = R.id.btn_drag;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_drag);

        if (imageView != null) {
            missingId = R.id.tv_group_count;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_group_count);
            if (textView != null) {
                missingId = R.id.tv_group_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_group_name);
                if (textView2 != null) {
                    return new GroupViewHolder(this, new AppBarBinding((LinearLayout) view, imageView, textView, textView2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** groups under the name GroupDragCallback reads it by (the same list). */
    public final ArrayList<ProductGroup> items = groups;
}
