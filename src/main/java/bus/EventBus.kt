package bus

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide one-off events, such as WeChat authorization results, that screens collect. */
object EventBus {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)
}
