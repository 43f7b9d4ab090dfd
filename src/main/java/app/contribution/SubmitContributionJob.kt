/*
 * Sends the form to ContributionSubmitter, clears the submitting flag, then maps the result to a
 * single event on the channel.
 */
package app.contribution

import app.stocktake2.BizError
import app.stocktake2.ContributionRejected
import app.stocktake2.StatusResult
import app.stocktake2.DuplicateContribution
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** 提交贡献，并按结果发送表单事件。 */
internal suspend fun ContributionViewModel.SubmitContributionJob(
    form: ContributionFormState,
    shelfLifeValue: Int?
) {
    // The unit is sent only together with a value, never on its own.
    val result = submitContribution.submit(
        barcode = form.barcode,
        name = form.name,
        brand = form.brand,
        spec = form.spec,
        manufacturer = form.manufacturer,
        shelfLifeValue = shelfLifeValue,
        shelfLifeUnit = if (shelfLifeValue != null) form.shelfLifeUnit.value else null,
        imageUri = form.photoUri,
        imageUrl = form.imageUrl
    )
    // The flag is cleared before the event is sent, whatever the result.
    state.update { it.copy(submitting = false) }
    val ev = when (result) {
        is StatusResult -> {
            // Any status other than "approved" becomes PendingEvent. An approved result with
            // updated set becomes UpdatedEvent.
            if (result.status != "approved") PendingEvent
            else if (result.updated) UpdatedEvent
            else ApprovedEvent
        }
        is DuplicateContribution -> PendingEvent
        is ContributionRejected -> SubmitFailedEvent
        is BizError -> SubmitErrorEvent(result.message)
        else -> SubmitFailedEvent
    }
    // trySend does not suspend. If the buffer is full, the event is dropped.
    events.trySend(ev)
}
