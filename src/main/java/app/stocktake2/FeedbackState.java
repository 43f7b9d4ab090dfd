package app.stocktake2;

/** Result of loading one feedback item (see FeedbackOk). */
public interface FeedbackState {
}
