package app.account;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface AccountActivityInjector extends AccountSecurityActivity_GeneratedInjector {
}
