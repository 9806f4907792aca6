package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The app's event bus: the tracking service publishes its timer, location and step events here. */
object EventBus {
    private val bus = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val events: SharedFlow<Any> = bus

    fun publish(event: Any) {
        bus.tryEmit(event)
    }
}
