package app.feedback;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface FeedbackListFragmentComponent {
}
