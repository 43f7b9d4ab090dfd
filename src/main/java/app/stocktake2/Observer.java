package app.stocktake2;

/** Outcome of confirming a stocktake (see StocktakeSuccess, ReportFailed). */
public interface Observer {
}
