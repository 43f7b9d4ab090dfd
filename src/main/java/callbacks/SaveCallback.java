package callbacks;

/** The shelf-life form's save callback ({@link functions.SaveCallback}, a Function6) under the name UiUtils types it with. */
public interface SaveCallback extends functions.SaveCallback {
}
