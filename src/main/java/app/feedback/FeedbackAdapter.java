/*
 * Backs two kinds of list with one adapter class, chosen by the constructor: the image constructor
 * sets viewType 0 with IMAGE_DIFF, and the list constructor sets viewType 1 with LIST_DIFF. Both
 * create and bind switch on that field, not on the view type RecyclerView passes in, so every row
 * of one adapter has the same layout. In image mode each ImageItem becomes a picture cell with a
 * remove box, or an add cell when its uri is null. In list mode each FeedbackItem fills a row of
 * category, status, content, reply flag and date.
 */
package app.feedback;

import androidx.viewbinding.ViewBindings;
import app.kotlin.collections.FunctionRef;
import kotlin.jvm.internal.Intrinsics;
import app.media.ActionDispatcher;
import app.media.ClickActionHandler;
import app.media.ClickDispatcher;
import app.shared.AppBarBinding;
import app.binding2.FeedbackListItemBinding;
import kotlin.jvm.functions.Function1;
import app.recycler.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import text.search.StringUtils;
import app.view.ViewInflater;
import compat.receiver.ColorCompat;
import imagecache.CacheHolder;
import coil.ImageLoader;
import coil.request.ImageRequest;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrorio.cyravia.R;

public final class FeedbackAdapter extends ListAdapter {
    /**
     * Shared diff callbacks, one per mode; each constructor passes the matching one to the
     * superclass.
     */
    public static final ItemDiffCallback IMAGE_DIFF = new ItemDiffCallback(1);
    public static final ItemDiffCallback LIST_DIFF = new ItemDiffCallback(2);
    public final Function1 onItemClick;
    /**
     * Holds the constructor's first argument; list-mode binding casts it to
     * FeedbackDispatchFunction and calls it for each row's category text.
     */
    public final Object textMapper;
    public final int viewType;

    public FeedbackAdapter(FeedbackDispatchFunction feedbackDispatchFunction, ActionDispatcher actionDispatcher) {
        super(LIST_DIFF);
        this.viewType = 1;
        this.textMapper = feedbackDispatchFunction;
        this.onItemClick = actionDispatcher;
    }

    public FeedbackAdapter(FeedbackFragmentAction feedbackFragmentAction, FeedbackImageCallback feedbackImageCallback) {
        super(IMAGE_DIFF);
        this.viewType = 0;
        this.textMapper = feedbackFragmentAction;
        this.onItemClick = feedbackImageCallback;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent view-type argument i is not consulted; viewType 0 builds image cells and any
        // other value falls through to list rows.
        switch (this.viewType) {
            case 0: 
                View inflate = ViewInflater.inflate(viewGroup, R.layout.item_feedback_image, viewGroup, false);
                // i3 always holds the id of the view being looked up, so when a lookup returns
                // null the exception names that view; if iv_cell is missing, i3 is R.id.iv_cell at
                // the throw.
                int i3 = R.id.box_cell;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.box_cell);
                if (frameLayout != null) {
                    i3 = R.id.box_remove;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.box_remove);
                    if (frameLayout2 != null) {
                        i3 = R.id.iv_cell;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_cell);
                        if (imageView != null) {
                            AppBarBinding cell = new AppBarBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, imageView);
                            // onBindViewHolder reads the remove box and the image under these names.
                            cell.boxRemove = frameLayout2;
                            cell.ivCell = imageView;
                            return new ImageViewHolder2(this, cell);
                        }
                    }
                }
                // A layout lacking one of the three views fails here at creation time rather than
                // as a null later during binding.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            default: 
                View inflate2 = ViewInflater.inflate(viewGroup, R.layout.item_feedback_list, viewGroup, false);
                // Same pattern for the five text views of a list row: i4 tracks the current
                // lookup, so a missing tv_date produces a message naming tv_date.
                int i4 = R.id.tv_category;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_category);
                if (textView != null) {
                    i4 = R.id.tv_content;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_content);
                    if (textView2 != null) {
                        i4 = R.id.tv_date;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_date);
                        if (textView3 != null) {
                            i4 = R.id.tv_reply_flag;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_reply_flag);
                            if (textView4 != null) {
                                i4 = R.id.tv_status;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_status);
                                if (textView5 != null) {
                                    return new BindingViewHolder(this, new FeedbackListItemBinding((LinearLayout) inflate2, textView, textView2, textView3, textView4, textView5));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i4)));
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder recyclerViewHolder, int i) {
        switch (this.viewType) {
            case 0: 
                ImageViewHolder2 imageViewHolder2 = (ImageViewHolder2) recyclerViewHolder;
                Object item = getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                ImageItem imageItem = (ImageItem) item;
                FeedbackAdapter feedbackAdapter = imageViewHolder2.adapter;
                View view = imageViewHolder2.itemView;
                AppBarBinding appBarBinding = imageViewHolder2.binding;
                Uri uri = imageItem.uri;
                // A null uri marks the trailing add cell that the state observer appends while
                // fewer than five images are chosen.
                if (uri == null) {
                    FrameLayout frameLayout = (FrameLayout) appBarBinding.boxRemove;
                    ImageView imageView = (ImageView) appBarBinding.ivCell;
                    // Holders are recycled between add cells and picture cells, so each branch
                    // resets every property the other one sets: visibility, both click listeners,
                    // description, scale type and tint.
                    frameLayout.setVisibility(8);
                    ((FrameLayout) appBarBinding.boxRemove).setOnClickListener(null);
                    Context context = view.getContext();
                    // In the add cell the image itself takes the click, through a dispatcher built
                    // with this adapter.
                    imageView.setOnClickListener(new ClickDispatcher(2, feedbackAdapter));
                    imageView.setContentDescription(context.getString(R.string.feedback_image_add));
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setImageTintList(ColorStateList.valueOf(ColorCompat.getColor(context, R.color.text_secondary)));
                    imageView.setImageResource(R.drawable.ic_add);
                    // The word under the plus icon is looked up by id on the item view rather than
                    // through the binding.
                    view.findViewById(R.id.tv_cell_word).setVisibility(0);
                    return;
                }
                FrameLayout frameLayout2 = (FrameLayout) appBarBinding.boxRemove;
                ImageView imageView2 = (ImageView) appBarBinding.ivCell;
                frameLayout2.setVisibility(0);
                view.findViewById(R.id.tv_cell_word).setVisibility(8);
                ((FrameLayout) appBarBinding.boxRemove).setOnClickListener(new ClickActionHandler(feedbackAdapter, 2, uri));
                Context context2 = view.getContext();
                imageView2.setOnClickListener(null);
                imageView2.setContentDescription(context2.getString(R.string.feedback_image));
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The tint set for the add icon would otherwise colour the loaded picture.
                imageView2.setImageTintList(null);
                // Loading is queued through a shared image loader with the image view as target;
                // the placeholder shows until the request completes, and enqueue returns without
                // waiting.
                ImageLoader companion = CacheHolder.getInstance(imageView2.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView2.getContext());
                builder.data(uri);
                builder.target(imageView2);
                builder.placeholder(R.drawable.ic_image_placeholder);
                companion.enqueue(builder.build());
                return;
            default: 
                BindingViewHolder bindingViewHolder = (BindingViewHolder) recyclerViewHolder;
                Object item2 = getItem(i);
                Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
                FeedbackItem feedbackItem = (FeedbackItem) item2;
                String str = feedbackItem.createdAtText;
                FeedbackListItemBinding feedbackListItemBinding = bindingViewHolder.binding;
                TextView textView = feedbackListItemBinding.categoryView;
                TextView textView2 = feedbackListItemBinding.dateView;
                FeedbackAdapter feedbackAdapter2 = bindingViewHolder.owner;
                ((TextView) textView).setText((CharSequence) ((FeedbackDispatchFunction) feedbackAdapter2.textMapper).invoke(feedbackItem));
                // Status is one of two strings: resolved items read as resolved, all others as
                // pending.
                feedbackListItemBinding.statusView.setText(feedbackItem.resolved ? R.string.feedback_status_resolved : R.string.feedback_status_pending);
                feedbackListItemBinding.contentView.setText(feedbackItem.content);
                feedbackListItemBinding.replyFlagView.setVisibility(feedbackItem.hasReply ? 0 : 8);
                // A missing date becomes an empty string, which then hides the date view; a date
                // made only of spaces is hidden too.
                if (str == null) {
                    str = "";
                }
                feedbackListItemBinding.dateView.setText(str);
                textView2.setVisibility(str == null || StringUtils.isBlank(str) ? 8 : 0);
                // The whole row takes the click; its handler carries this row's item.
                feedbackListItemBinding.root.setOnClickListener(new ClickActionHandler(feedbackAdapter2, 3, feedbackItem));
                return;
        }
    }
}
