package app.media;

import androidx.arch.core.util.Function;

/**
 * Result mapper by kind. Kind 19 (RequestMonitor.awaitAll) turns the list of finished capture
 * requests into no value, so the aggregate future completes with null.
 */
public final class DialogHelper implements Function {
    public final int kind;

    public DialogHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}
