package app.stocktake2;

/** Result of a cloud archive lookup for a barcode (see ArchiveHit). */
public interface ArchiveOutcome {
}
