package app.commerce;

/**
 * Hilt injector of the activity, implemented by the generated activity component.
 */
public interface AdTestActivity_GeneratedInjector {
}
