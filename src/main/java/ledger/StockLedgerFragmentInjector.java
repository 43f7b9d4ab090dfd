package ledger;

/** Hilt entry point of the component that injects this screen. */
public interface StockLedgerFragmentInjector {
}
