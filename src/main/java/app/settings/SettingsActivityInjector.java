package app.settings;

/**
 * Hilt entry point the generated component implements; it declares no members.
 */
public interface SettingsActivityInjector extends SettingsActivity_GeneratedInjector {
}
