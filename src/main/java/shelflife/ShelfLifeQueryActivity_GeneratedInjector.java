package shelflife;

/** Hilt entry point of the component that injects this screen. */
public interface ShelfLifeQueryActivity_GeneratedInjector {
}
