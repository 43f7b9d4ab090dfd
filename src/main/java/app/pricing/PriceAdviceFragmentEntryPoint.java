package app.pricing;

/**
 * Injector of PriceAdviceFragment; the fragment has no injected members.
 */
public interface PriceAdviceFragmentEntryPoint {
}
