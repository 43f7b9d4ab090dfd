package app.account;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface AccountEditActivityInjector extends HelpFeedbackActivity_GeneratedInjector {
}
