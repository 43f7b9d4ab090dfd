package app.stocktake2;

/** Outcome of a business request: either {@link StatusResult} or {@link BizError}. */
public interface ApiResult {
}
