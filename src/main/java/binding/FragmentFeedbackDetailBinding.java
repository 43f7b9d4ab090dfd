/*
 * Holds the feedback detail screen's views in final fields, each set once in the constructor. Most
 * parameters are stored under a different field name, and the image block is stored under two
 * names, so both fields refer to one view. Only root and contentText keep their view types; the
 * rest are declared Object, so readers must cast them before use.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_feedback_detail. The fragment reads the id-style names; the detail
 * renderer reads the same views as loadingView, errorView, contentScroll, categoryText, ...
 */
public final class FragmentFeedbackDetailBinding {
    public final LinearLayout root;
    public final Object appBar;
    public final Object blockFeedbackImages;
    public final Object imagesContainer;
    public final Object loadingView;
    public final Object rvFeedbackImages;
    public final Object contentScroll;
    public final Object categoryText;
    public final TextView contentText;
    public final Object errorView;
    public final Object repliedText;
    public final Object replyText;
    public final Object noReplyText;
    public final Object statusText;
    public final Object submittedText;

    /**
     * Parameters are typed views but land in Object fields. Adjacent TextView parameters can be
     * swapped in a call without a compile error, which binds the wrong view to each name.
     */
    public FragmentFeedbackDetailBinding(LinearLayout root, Object appBar, LinearLayout blockFeedbackImages, ProgressBar progressBar,
                                         RecyclerView rvFeedbackImages, NestedScrollView scrollDetail, TextView tvFeedbackCategory,
                                         TextView tvFeedbackContent, TextView tvFeedbackDetailError, TextView tvFeedbackRepliedAt,
                                         TextView tvFeedbackReply, TextView tvFeedbackReplyEmpty, TextView tvFeedbackStatus,
                                         TextView tvFeedbackSubmitted) {
        this.root = root;
        this.appBar = appBar;
        this.blockFeedbackImages = blockFeedbackImages;
        // Same LinearLayout as blockFeedbackImages, so hiding it through either name hides the one
        // image block.
        this.imagesContainer = blockFeedbackImages;
        // The ProgressBar is kept only as loadingView, and the scroll view only as contentScroll;
        // no field keeps the parameter's own name.
        this.loadingView = progressBar;
        this.rvFeedbackImages = rvFeedbackImages;
        this.contentScroll = scrollDetail;
        this.categoryText = tvFeedbackCategory;
        this.contentText = tvFeedbackContent;
        this.errorView = tvFeedbackDetailError;
        this.repliedText = tvFeedbackRepliedAt;
        this.replyText = tvFeedbackReply;
        this.noReplyText = tvFeedbackReplyEmpty;
        this.statusText = tvFeedbackStatus;
        this.submittedText = tvFeedbackSubmitted;
    }
}
