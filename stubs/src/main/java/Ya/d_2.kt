// Stand-in for the page-view analytics SDK's event pipeline (the SDK is not served, and its
// decompiled internals under analytics2 don't build): the instance that the SDK's tracker creates
// on first access, and the interceptors that the app adds to it. Events are kept by
// analytics2.Event and sent nowhere, so no event with server meta data reaches an interceptor.
// Called members only.
package Ya

import analytics2.Event

class d_2 {
    private val interceptors = mutableListOf<S_2>()

    /** Adds an interceptor; each sent event would pass through them in the order added. */
    fun a(interceptor: S_2) {
        synchronized(interceptors) { interceptors.add(interceptor) }
    }

    companion object {
        /** The pipeline, null until the tracker is first read. */
        @JvmField
        var a: d_2? = null
    }
}

/** The SDK's tracker; reading [t] the first time creates the pipeline. */
object r_2 {
    val t: d_2 by lazy { d_2().also { d_2.a = it } }
}

/** An event interceptor: true when it changed the event. */
interface S_2 {
    fun a(event: Event, metaData: m_2): Boolean
}

/** The meta data that came back with a sent event; [g] is the tracking cookie. */
class m_2(val g: String)
