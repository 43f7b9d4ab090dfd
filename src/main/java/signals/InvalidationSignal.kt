package signals

import kotlinx.coroutines.channels.SendChannel

/** The channel a table observer signals on when one of its tables changes (Room's createFlow). */
typealias InvalidationSignal = SendChannel<Unit>
