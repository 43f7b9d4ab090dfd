package app.stockin.state;

/** Hilt entry point that the generated component implements; injection sites cast the component to it. */
public interface StockInCheckActivity_GeneratedInjector {
}
