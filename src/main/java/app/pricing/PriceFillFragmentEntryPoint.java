package app.pricing;

/**
 * Injector of PriceFillFragment; the fragment has no injected members.
 */
public interface PriceFillFragmentEntryPoint {
}
