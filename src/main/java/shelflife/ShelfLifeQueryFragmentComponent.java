package shelflife;

/**
 * Injector of ShelfLifeQueryFragment; the fragment has no injected members.
 */
public interface ShelfLifeQueryFragmentComponent {
}
