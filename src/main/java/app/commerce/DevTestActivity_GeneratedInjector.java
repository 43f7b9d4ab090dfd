package app.commerce;

/**
 * Hilt injector of the activity, implemented by the generated activity component.
 */
public interface DevTestActivity_GeneratedInjector {
}
