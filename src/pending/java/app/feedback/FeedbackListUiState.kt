package app.feedback

/** State of the feedback list screen: the rows and whether a load is running. */
data class FeedbackListUiState(
    @JvmField val items: List<FeedbackItem>,
    @JvmField val loading: Boolean,
)
