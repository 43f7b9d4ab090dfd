package app.pricing;

/** Hilt entry point of the component that injects this screen (it has no members to inject). */
public interface PricingActivityInjector {
}
