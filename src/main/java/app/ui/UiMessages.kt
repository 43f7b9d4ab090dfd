package app.ui

import app.team.ResourceMessage
import kotlinx.coroutines.flow.MutableSharedFlow

/** Shows a message resource on the screen that collects the events. */
object UiMessages {
    fun show(messageRes: Int, events: MutableSharedFlow<Any>) {
        events.tryEmit(ResourceMessage(messageRes))
    }
}
