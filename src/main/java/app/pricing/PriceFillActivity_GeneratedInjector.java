package app.pricing;

/** Hilt entry point of the component that injects this screen. */
public interface PriceFillActivity_GeneratedInjector {
}
