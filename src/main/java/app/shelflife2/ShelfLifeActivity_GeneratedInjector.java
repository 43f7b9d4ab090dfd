package app.shelflife2;

/** Hilt entry point of the component that injects this screen. */
public interface ShelfLifeActivity_GeneratedInjector {
}
