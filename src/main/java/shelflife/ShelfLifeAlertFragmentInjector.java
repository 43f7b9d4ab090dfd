package shelflife;

/**
 * Implemented by the fragment component (SubComponentImpl), so the home, all-shelf-life and
 * query fragments can cast it to their own injector types.
 */
public interface ShelfLifeAlertFragmentInjector extends ShelfLifeCalendarFragment_GeneratedInjector, AllShelfLifeFragment_GeneratedInjector,
        ShelfLifeQueryFragmentComponent {
}
