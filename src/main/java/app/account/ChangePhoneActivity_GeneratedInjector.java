package app.account;

/**
 * Hilt injector of the activity, implemented by the generated activity component.
 */
public interface ChangePhoneActivity_GeneratedInjector {
}
