package app.commerce;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface CommerceActivityInjector extends AdTestActivity_GeneratedInjector {
}
