/*
 * Holds one feedback entry as immutable fields. equals, hashCode and toString use every field, so
 * two instances with the same values act as the same key or list item.
 */
package app.feedback;

import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 反馈列表项
 *
 * @param id ID
 * @param category 反馈分类
 * @param content 反馈正文
 * @param resolved 是否已解决
 * @param hasReply 是否有回复
 * @param createdAtText 创建时间文案
 */
public final class FeedbackItem {
    public final long id;
    public final FeedbackCategory category;
    public final String content;
    public final boolean resolved;
    public final boolean hasReply;
    public final String createdAtText;

    /**
     * Only content is checked for null; category and createdAtText may be null, and equals and
     * hashCode both handle that.
     */
    public FeedbackItem(long id, FeedbackCategory category, String content, boolean resolved, boolean hasReply, String createdAtText) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.category = category;
        this.content = content;
        this.resolved = resolved;
        this.hasReply = hasReply;
        this.createdAtText = createdAtText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackItem)) {
            return false;
        }
        FeedbackItem feedbackItem = (FeedbackItem) obj;
        // category is compared by reference, while content and createdAtText use the null-tolerant
        // Intrinsics.areEqual.
        return this.id == feedbackItem.id && this.category == feedbackItem.category && Intrinsics.areEqual(this.content, feedbackItem.content) && this.resolved == feedbackItem.resolved && this.hasReply == feedbackItem.hasReply && Intrinsics.areEqual(this.createdAtText, feedbackItem.createdAtText);
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain in the order id, category (0 when null), content through
        // WorkerUtils.combineHashString, resolved, hasReply, then createdAtText (0 when null). Any
        // edit must keep it consistent with equals.
        int idHash = Long.hashCode(this.id) * 31;
        FeedbackCategory feedbackCategory = this.category;
        int combined = (Boolean.hashCode(this.hasReply) + ((Boolean.hashCode(this.resolved) + WorkerUtils.combineHashString((idHash + (feedbackCategory == null ? 0 : feedbackCategory.hashCode())) * 31, 31, this.content)) * 31)) * 31;
        String str = this.createdAtText;
        return combined + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FeedbackItem(id=" + this.id + ", category=" + this.category + ", content=" + this.content + ", resolved=" + this.resolved + ", hasReply=" + this.hasReply
                + ", createdAtText=" + this.createdAtText + ")";
    }
}
