package app.feedback

/** One-off events of the feedback form, handled by FeedbackStateObserver. */
interface FeedbackEvent {
    /** Submit failed; message is the server's text or null for the generic one. */
    data class Toast(@JvmField val message: String?) : FeedbackEvent

    /** The same feedback was already submitted. */
    object ShowDuplicateDialog : FeedbackEvent
}

object CategoryRequired : FeedbackEvent
object ContentRequired : FeedbackEvent
object LoginRequired : FeedbackEvent
object ImageLimitReached : FeedbackEvent

/** Events of the feedback list, handled by FeedbackListCollector. */
enum class FeedbackListEvent { LoadFailed }
