/*
 * Checks feedback text and images, uploads the images one by one, then creates the feedback entry
 * and maps the reply to a LedgerResult. Text must be 1 to 1500 characters after trimming, with at
 * most 5 images. Otherwise BizError2(1000, null) is returned before any upload starts.
 */
package app.stocktake2

import android.net.Uri
import app.auth.BizError
import app.auth.EmptyEvent
import app.auth.PageLoadedEvent
import app.auth.CyraViaApi
import com.cyrorio.cyravia.data.remote.dto.FeedbackCreatedDto
import com.cyrorio.cyravia.data.remote.dto.FeedbackCreateRequestDto
import app.feedback.FeedbackCategory
import javax.inject.Inject
import app.cyravia.support.requestEnvelope

class FeedbackSubmitter @Inject constructor(
    val api: CyraViaApi,
    private val uploadImage: ImageUploader,
) {
    suspend fun submit(
        category: FeedbackCategory,
        text: String,
        images: List<Uri>,
    ): LedgerResult {
        val normalizedText = text.trim()
        if (normalizedText.isEmpty() || normalizedText.length > 1500 || images.size > 5) {
            return BizError2(1000, null)
        }

        val imageUrls = ArrayList<String>()
        // Images upload in list order, so imageUrls keeps the order of the selected Uris. The
        // first UploadFailed stops the loop with FeedbackUnknown, and no feedback is created.
        for (uri in images) {
            when (val upload = uploadImage.uploadImage(uri)) {
                is UrlResult -> imageUrls += upload.url
                UploadFailed -> return FeedbackUnknown
            }
        }

        // The category is sent by its code. Business code 2006 becomes DuplicateFeedback, and a
        // success yields the new entry's id.
        return when (val envelope = requestEnvelope { api.createFeedback(FeedbackCreateRequestDto(category.code, normalizedText, imageUrls)) }) {
            is PageLoadedEvent -> OkResult((envelope.value as FeedbackCreatedDto).id)
            is BizError -> when (envelope.code) {
                2006 -> DuplicateFeedback
                else -> BizError2(envelope.code, envelope.message)
            }

            else -> FeedbackUnknown
        }
    }
}
