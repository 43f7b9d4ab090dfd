/*
 * Checks, cleans and submits a product contribution for a barcode, and maps the server reply to an
 * ApiResult. Inputs are trimmed, and bad input is rejected locally before any upload or network
 * call. A local image Uri is first uploaded through ImageUploader, and its returned URL goes into
 * the request. Each call tags the request with a fresh random clientOpId. A loaded envelope
 * becomes a StatusResult, business code 2006 becomes DuplicateContribution, other business errors
 * keep their code and message, and anything else becomes ContributionUnknown.
 */
package app.stocktake2

import android.net.Uri
import app.auth.BizError
import app.auth.EmptyEvent
import app.auth.PageLoadedEvent
import app.auth.CyraViaApi
import com.cyrorio.cyravia.data.remote.dto.ContributionSubmitRequest
import com.cyrorio.cyravia.data.remote.dto.ContributionSubmitResponse
import java.util.UUID
import javax.inject.Inject
import app.cyravia.support.requestEnvelope

class ContributionSubmitter @Inject constructor(
    private val api: CyraViaApi,
    private val uploadImage: ImageUploader,
) {
    suspend fun submit(
        barcode: String,
        name: String,
        brand: String?,
        spec: String?,
        manufacturer: String?,
        shelfLifeValue: Int?,
        shelfLifeUnit: String?,
        imageUri: Uri?,
        imageUrl: String?,
    ): ApiResult {
        val normalizedBarcode = barcode.trim()
        val normalizedName = name.trim()
        // The barcode is checked after trimming, so a barcode of spaces counts as empty, and 64
        // characters is the longest one accepted.
        if (normalizedBarcode.isEmpty() || normalizedBarcode.length > 64 || normalizedName.isEmpty()) {
            // Code 1000 with a null message marks a local validation failure; nothing has been
            // sent yet.
            return app.stocktake2.BizError(1000, null)
        }

        // A local Uri takes priority over imageUrl, which is used only when imageUri is null and
        // is sent as null when blank. Any upload outcome other than UrlResult ends the call with
        // ContributionRejected before a request is built.
        val remoteImageUrl = when {
            imageUri == null -> imageUrl?.trim().orEmpty().takeIf { it.isNotEmpty() }
            else -> when (val upload = uploadImage.uploadImage(imageUri)) {
                is UrlResult -> upload.url
                else -> return ContributionRejected
            }
        }

        // Blank optional strings are sent as null, and so is a shelf life of 0 or less.
        val request = ContributionSubmitRequest(
            barcode = normalizedBarcode,
            name = normalizedName,
            brand = brand?.trim().orEmpty().takeIf { it.isNotEmpty() },
            manufacturer = manufacturer?.trim().orEmpty().takeIf { it.isNotEmpty() },
            spec = spec?.trim().orEmpty().takeIf { it.isNotEmpty() },
            shelfLifeValue = shelfLifeValue?.takeIf { it > 0 },
            shelfLifeUnit = shelfLifeUnit?.trim().orEmpty().takeIf { it.isNotEmpty() },
            imageUrl = remoteImageUrl,
            clientOpId = UUID.randomUUID().toString(),
        )

        // Because clientOpId is generated inside submit, calling submit again for the same product
        // sends a different id.
        return when (val envelope = requestEnvelope { api.submitContribution(request) }) {
            is PageLoadedEvent -> {
                // The cast relies on the loaded envelope carrying a ContributionSubmitResponse;
                // status, autoApproved and updated are passed through unchanged.
                val body = envelope.value as ContributionSubmitResponse
                StatusResult(body.status, body.autoApproved, body.updated)
            }

            is BizError -> when (envelope.code) {
                2006 -> DuplicateContribution
                else -> app.stocktake2.BizError(envelope.code, envelope.message)
            }

            else -> ContributionUnknown
        }
    }
}
