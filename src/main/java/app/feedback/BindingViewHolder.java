/*
 * Row holder for the feedback list that keeps the owning FeedbackAdapter and the row's view
 * binding, and passes the binding's root view to RecyclerView.ViewHolder as the item view.
 */
package app.feedback;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FeedbackListItemBinding;

/**
 * 反馈列表项 ViewHolder：持有条目布局的绑定。
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    /** 所属 Adapter。 */
    public final FeedbackAdapter owner;
    /** 条目布局的 ViewBinding。 */
    public final FeedbackListItemBinding binding;

    public BindingViewHolder(FeedbackAdapter owner, FeedbackListItemBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
