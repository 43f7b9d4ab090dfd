package app.common

import app.team.ResourceMessage
import kotlinx.coroutines.flow.MutableSharedFlow

// Sends a one-off message (a string resource) to the screen collecting the events flow.
fun postMessage(messageRes: Int, events: MutableSharedFlow<in ResourceMessage>) {
    events.tryEmit(ResourceMessage(messageRes))
}

fun emitMessage(messageRes: Int, events: MutableSharedFlow<in ResourceMessage>) {
    events.tryEmit(ResourceMessage(messageRes))
}
