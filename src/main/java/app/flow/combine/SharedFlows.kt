package app.flow.combine

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

// kotlinx.coroutines' flows under the names the view models type their fields with.

/** A MutableSharedFlow (FlowUtils.createSharedFlow) for one-off events. */
class RetrySharedFlow(flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow

/** A MutableStateFlow (FlowUtils.createStateFlow) holding a screen state. */
class StateHolderFlow(flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow

/** A channel's elements as a flow, each delivered to one collector (receiveAsFlow). */
class SharedEventFlow(channel: ReceiveChannel<Any?>) : Flow<Any?> by channel.receiveAsFlow()
