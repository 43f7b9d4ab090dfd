package app.inventory;

/** Outcome of checking a scanned barcode before stock-out: Ready, OverStock, StockCheckMissing or StockCheckArchived. */
public interface ScanResult {
}
