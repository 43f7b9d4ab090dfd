/*
 * Holds one snapshot of the feedback form: whether the user is authenticated, the chosen category,
 * the typed content, the attached images and whether a submission is in progress. copy derives the
 * next snapshot field by field from a bit mask. equals, hashCode and toString cover all five
 * fields. The images list must not be null, and both the constructor and copy check it.
 */
package app.feedback;

import app.context.TextUtils2;
import app.text.TextBuilders;
import app.di.WorkerUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackFormState {
    public final boolean authenticated;
    public final FeedbackCategory category;
    public final String content;
    public final List images;
    public final boolean submitting;

    /**
     * A set bit keeps that field from state: 1 authenticated, 2 category, 4 content, 8 images, 16
     * submitting. Example: mask 15 keeps the first four fields and takes submitting from the
     * argument. Mask 23 (1+2+4+16) replaces only images.
     */
    public static FeedbackFormState copy(FeedbackFormState state, boolean authenticated, FeedbackCategory category, String content, List images, boolean submitting, int mask) {
        boolean authenticated2 = (mask & 1) != 0 ? state.authenticated : authenticated;
        FeedbackCategory category2 = category;
        if ((mask & 2) != 0) {
            category2 = state.category;
        }
        String content2 = content;
        if ((mask & 4) != 0) {
            content2 = state.content;
        }
        List images2 = images;
        if ((mask & 8) != 0) {
            images2 = state.images;
        }
        boolean submitting2 = submitting;
        if ((mask & 16) != 0) {
            submitting2 = state.submitting;
        }
        state.getClass();
        // Checked after the mask is applied, so a null images argument is accepted when bit 8
        // keeps the old list.
        Intrinsics.checkNotNullParameter(images2, "images");
        return new FeedbackFormState(authenticated2, category2, content2, images2, submitting2);
    }

    public FeedbackFormState(boolean authenticated, FeedbackCategory category, String content, List images, boolean submitting) {
        // Throws before any field is set when images is null; category and content are not
        // checked.
        Intrinsics.checkNotNullParameter(images, "images");
        this.authenticated = authenticated;
        this.category = category;
        this.content = content;
        this.images = images;
        this.submitting = submitting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackFormState)) {
            return false;
        }
        FeedbackFormState otherState = (FeedbackFormState) other;
        if (this.authenticated != otherState.authenticated) {
            return false;
        }
        // category is compared by reference with !=, while content and images use areEqual.
        if (this.category != otherState.category) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, otherState.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, otherState.images)) {
            return false;
        }
        return this.submitting == otherState.submitting;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.authenticated);
        FeedbackCategory feedbackCategory = this.category;
        // Starts from authenticated times 31 plus the category hash (0 when category is null). It
        // then folds in content through TextUtils2.combineHashString and images through
        // TextBuilders.combineHashList, and finally adds the hash of submitting.
        return Boolean.hashCode(this.submitting) + TextBuilders.combineHashList(this.images, TextUtils2.combineHashString(((result * 31) + (feedbackCategory == null ? 0 : feedbackCategory.hashCode())) * 31, 31, this.content), 31);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("UiState(authenticated=");
        result.append(this.authenticated);
        result.append(", category=");
        result.append(this.category);
        result.append(", content=");
        result.append(this.content);
        result.append(", images=");
        result.append(this.images);
        result.append(", submitting=");
        // Passes submitting and the closing parenthesis to WorkerUtils.appendBoolAndString, which
        // produces the returned string.
        return WorkerUtils.appendBoolAndString(result, this.submitting, ")");
    }
}
