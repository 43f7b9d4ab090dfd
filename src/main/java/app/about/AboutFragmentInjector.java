package app.about;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface AboutFragmentInjector {
}
