/*
 * Holds one inflated member row: the binding's root becomes the item view, and the adapter
 * reference lets bind code reach the TeamsAdapter callbacks and role string ids.
 */
package app.team;

import androidx.recyclerview.widget.RecyclerView;
import binding2.MemberItemBinding;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final TeamsAdapter adapter;
    public final MemberItemBinding binding;

    public MemberViewHolder(TeamsAdapter teamsAdapter, MemberItemBinding memberItemBinding) {
        super(memberItemBinding.root);
        this.adapter = teamsAdapter;
        this.binding = memberItemBinding;
    }
}
