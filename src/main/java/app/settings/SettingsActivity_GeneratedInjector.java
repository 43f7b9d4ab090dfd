package app.settings;

/**
 * Hilt injector of the activity, implemented by the generated activity component.
 */
public interface SettingsActivity_GeneratedInjector {
}
