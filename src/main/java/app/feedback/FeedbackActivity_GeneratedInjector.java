package app.feedback;

/**
 * Hilt injector of the activity, implemented by the generated activity component.
 */
public interface FeedbackActivity_GeneratedInjector {
}
