package stockalerts;

/**
 * Injector of LowStockFragment; the fragment has no injected members.
 */
public interface LowStockFragmentComponent {
}
