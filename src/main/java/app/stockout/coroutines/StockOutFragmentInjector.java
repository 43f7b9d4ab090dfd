package app.stockout.coroutines;

/** Hilt entry point that the generated component implements; injection sites cast the component to it. */
public interface StockOutFragmentInjector extends U4.StockOutRecordsFragmentComponent, U4.StockOutResultFragmentComponent, U4.StockOutScanFragmentComponent {
}
