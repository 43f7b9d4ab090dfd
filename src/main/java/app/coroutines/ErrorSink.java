package app.coroutines;

/** A receiver of errors that a bound function reference (FeedbackDispatchFunction kind 4) hands on. */
public interface ErrorSink {
    void report(Throwable error);
}
