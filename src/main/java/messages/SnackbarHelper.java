package messages;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** Sends a one-off string-resource message to the screen collecting events (app.common.emitMessage). */
public final class SnackbarHelper {
    private SnackbarHelper() {}

    public static void showMessage(int messageRes, MutableSharedFlow events) {
        app.common.MessagesKt.emitMessage(messageRes, events);
    }
}
