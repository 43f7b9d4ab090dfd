package app.shelflife2;

/**
 * Implemented by the fragment component (SubComponentImpl), so ShelfLifeFragment can cast it to
 * its injector type.
 */
public interface ShelfLifeReportFragmentInjector extends ShelfLifePreset {
}
