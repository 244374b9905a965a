/*
 * Calls the dismiss controller's animateToClosed from the caller's coroutine and keeps no state of
 * its own.
 */
package app.ui

class PagerLoop(
    private val controller: DismissState
) {
    suspend fun run() {
        controller.animateToClosed()
    }
}
