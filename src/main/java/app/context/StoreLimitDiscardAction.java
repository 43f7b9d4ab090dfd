package app.context;

/** Base class of the ad SDK's call results (com.lorradex.result.ApiResult extends it). */
public class StoreLimitDiscardAction {
    public StoreLimitDiscardAction() {
    }
}
