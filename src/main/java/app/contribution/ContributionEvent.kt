package app.contribution

/** One-off messages of the contribution form, shown by ContributionBinder (kind 1). */
sealed interface ContributionEvent

/** Submitted and approved at once. */
object ApprovedEvent : ContributionEvent

/** Submitted; waits for review (or this barcode already has a contribution under review). */
object PendingEvent : ContributionEvent

/** Submitted and the existing archive was updated. */
object UpdatedEvent : ContributionEvent

object NeedBarcodeEvent : ContributionEvent

object NeedNameEvent : ContributionEvent

/** Contributing needs a logged-in account with a phone. */
object PhoneRequiredEvent : ContributionEvent

object ShelfLifeInvalidEvent : ContributionEvent

object ImageUploadFailedEvent : ContributionEvent

object SubmitFailedEvent : ContributionEvent

/** The server refused the contribution with this message (blank: the generic failure text). */
data class SubmitErrorEvent(@JvmField val message: String?) : ContributionEvent
