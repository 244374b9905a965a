/*
 * Broadcasts edit events across the app: send gives each event to a new coroutine in the
 * application scope, which emits it to every current collector of events.
 */
package eventbus

import editevents.EditEvent
import editevents.EventSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AppEventBus(
    private val applicationScope: CoroutineScope
) : EventSink {
    /**
     * There is no replay or buffer, so events sent while nothing collects are dropped, and emit
     * waits for slow collectors inside the launched coroutine.
     */
    private val eventChannel = MutableSharedFlow<EditEvent>()
    override val events = eventChannel.asSharedFlow()

    override fun send(event: EditEvent) {
        applicationScope.launch {
            eventChannel.emit(event)
        }
    }
}
