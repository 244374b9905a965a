/*
 * Removes the responder from the dispatcher's list on disposal; with a null dispatcher nothing
 * happens.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectResult

class ResponderDisposable(
    private val dispatcher: ScrollToTopDispatcher?,
    private val responder: ScrollToTopDispatcher.Responder
) : DisposableEffectResult {

    override fun dispose() {
        dispatcher?.responders?.remove(responder)
    }
}
