package app.home;

/** Hilt entry point of the fragment component that injects this screen (it has no members to inject). */
public interface HomeFragmentInjector {
}
