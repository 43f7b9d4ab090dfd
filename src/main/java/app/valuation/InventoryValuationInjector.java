package app.valuation;

/** Hilt entry point of the component that injects this screen. */
public interface InventoryValuationInjector {
}
