package login;

/**
 * Hilt injector of the activity, implemented by the generated activity component.
 */
public interface LoginActivity_GeneratedInjector {
}
