package app.contribution;

/** Hilt entry point of the component that injects this screen. */
public interface ContributionActivity_GeneratedInjector {
}
