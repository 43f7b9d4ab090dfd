package inventoryui;

/** Hilt entry point of the component that injects this screen. */
public interface ProductDetailFragment_GeneratedInjector {
}
