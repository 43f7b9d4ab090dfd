/*
 * Common type for ledger call outcomes, implemented here by OkResult and BizError2.
 */
package app.stocktake2;

public interface LedgerResult {
}
