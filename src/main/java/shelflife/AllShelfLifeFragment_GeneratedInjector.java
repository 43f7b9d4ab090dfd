package shelflife;

/**
 * Injector of AllShelfLifeFragment; the fragment has no injected members.
 */
public interface AllShelfLifeFragment_GeneratedInjector {
}
