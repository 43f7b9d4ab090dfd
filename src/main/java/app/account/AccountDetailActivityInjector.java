package app.account;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface AccountDetailActivityInjector extends ChangePhoneActivity_GeneratedInjector {
}
