package app.shelflife;

/**
 * Implemented by the fragment component (SubComponentImpl), so LowStockFragment can cast it to
 * its injector type.
 */
public interface ComponentFactory extends stockalerts.LowStockFragmentComponent {
}
