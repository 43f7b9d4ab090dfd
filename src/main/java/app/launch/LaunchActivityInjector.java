package app.launch;

/** Hilt entry point of the activity component that injects this screen (it has no members to inject). */
public interface LaunchActivityInjector {
}
