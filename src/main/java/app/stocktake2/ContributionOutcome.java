package app.stocktake2;

/** Result of submitting a product contribution (see ContributionFailure). */
public interface ContributionOutcome {
}
