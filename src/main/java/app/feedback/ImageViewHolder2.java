/*
 * Wraps one feedback image cell: the binding root becomes the item view, and the adapter and
 * binding are kept for image-mode binding to read.
 */
package app.feedback;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.AppBarBinding;

public final class ImageViewHolder2 extends ViewHolder {
    public final FeedbackAdapter adapter;
    public final AppBarBinding binding;

    public ImageViewHolder2(FeedbackAdapter feedbackAdapter, AppBarBinding appBarBinding) {
        super((ConstraintLayout) appBarBinding.root);
        this.adapter = feedbackAdapter;
        this.binding = appBarBinding;
    }
}
