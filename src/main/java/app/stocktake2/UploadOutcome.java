package app.stocktake2;

/** Result of an image upload (see UrlResult). */
public interface UploadOutcome {
}
