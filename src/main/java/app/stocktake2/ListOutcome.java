package app.stocktake2;

/** Result of fetching a list from the backend (see ItemsResult). */
public interface ListOutcome {
}
