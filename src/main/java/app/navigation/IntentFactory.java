package app.navigation;

import android.content.Context;
import android.content.Intent;

/** Builds the screen-opening intents that carry one long extra (a day start) for the record screens. */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent withLongExtra(Context context, Class target, String key, long value) {
        return new Intent(context, target).putExtra(key, value);
    }
}
