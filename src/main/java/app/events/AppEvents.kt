package app.events

import bus.EventBus

/** The app event bus (bus.EventBus) under the name the account screen uses. */
object AppEvents {
    val events get() = EventBus.events
}
