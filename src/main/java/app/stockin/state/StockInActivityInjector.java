package app.stockin.state;

/** Hilt entry point that the generated component implements; injection sites cast the component to it. */
public interface StockInActivityInjector extends StockInCheckActivity_GeneratedInjector, StockInRecordsActivity_GeneratedInjector, StockInResultActivity_GeneratedInjector, StockInScanActivity_GeneratedInjector, StockInSummaryActivity_GeneratedInjector, app.printing.PrintPreviewActivity_GeneratedInjector {
}
