package app.shelflife;

/** Hilt entry point of the component that injects this screen. */
public interface AllShelfLifeActivity_GeneratedInjector {
}
