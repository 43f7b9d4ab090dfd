/*
 * Builds the intent that starts a work item in WorkManager's foreground service, passing the
 * library the info field of the app's WorkConstraints holder rather than the holder itself.
 */
package app.worker;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkGenerationalId;

import app.constraints.WorkConstraints;

/** WorkManager's SystemForegroundDispatcher intents under the name BackgroundJob calls. */
public final class ForegroundIntents {
    private ForegroundIntents() {}

    public static Intent createStartForegroundIntent(Context context, WorkGenerationalId id, WorkConstraints info) {
        return SystemForegroundDispatcher.createStartForegroundIntent(context, id, info.info);
    }
}
