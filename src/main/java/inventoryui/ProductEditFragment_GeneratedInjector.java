package inventoryui;

/** Hilt entry point of the component that injects this screen. */
public interface ProductEditFragment_GeneratedInjector {
}
