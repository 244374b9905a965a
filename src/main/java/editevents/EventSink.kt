/*
 * Pairs a SharedFlow of edit events with a send method that publishes them.
 */
package editevents

import kotlinx.coroutines.flow.SharedFlow

interface EventSink {
    val events: SharedFlow<EditEvent>
    fun send(event: EditEvent)
}
