/*
 * Gives the Java state classes a Kotlin-style copy. Each parameter defaults to the receiver's
 * current value, so state.copy(submitting = true) changes only that field.
 */
package app.feedback

import com.cyrorio.cyravia.data.remote.dto.FeedbackItemDto

// Named-argument copies of the Java state classes, as the Kotlin loaders call them.

internal fun FeedbackDetailState.copy(
    loading: Boolean = this.loading,
    item: FeedbackItemDto? = this.item,
    notFound: Boolean = this.notFound,
    failed: Boolean = this.failed,
): FeedbackDetailState = FeedbackDetailState(loading, item, notFound, failed)

/**
 * Arguments go to the constructor by position, so a field added to FeedbackFormState must be added
 * here in the constructor's order.
 */
internal fun FeedbackFormState.copy(
    authenticated: Boolean = this.authenticated,
    category: FeedbackCategory? = this.category,
    content: String = this.content,
    images: List<*> = this.images,
    submitting: Boolean = this.submitting,
): FeedbackFormState = FeedbackFormState(authenticated, category, content, images, submitting)
