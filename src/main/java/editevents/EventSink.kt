package editevents

import flow.HotFlow

interface EventSink {
    val events: HotFlow
    /**
     * A null event is accepted by this signature.
     */
    fun send(event: EditEvent?)
}
