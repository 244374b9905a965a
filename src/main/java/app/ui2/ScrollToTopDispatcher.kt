/*
 * On scrollToTop, runs the handler of the last-added enabled responder in the list; when none is
 * enabled, nothing runs.
 */
package app.ui2

import kotlin.collections.ArrayDeque

class ScrollToTopDispatcher {
    val responders = ArrayDeque<Responder>()

    suspend fun scrollToTop() {
        responders.findLast { responder -> responder.enabled }?.onScrollToTop?.invoke()
    }

    class Responder(
        scrollToTop: suspend () -> Unit,
        initialEnabled: Boolean,
    ) {
        var enabled = initialEnabled
        val onScrollToTop = scrollToTop
    }
}
