package shelflife;

/**
 * Injector of ShelfLifeCalendarFragment; the fragment has no injected members.
 */
public interface ShelfLifeCalendarFragment_GeneratedInjector {
}
