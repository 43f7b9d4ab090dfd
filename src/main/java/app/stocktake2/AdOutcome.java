package app.stocktake2;

/** Result of showing a rewarded ad (see AdFailure2). */
public interface AdOutcome {
}
