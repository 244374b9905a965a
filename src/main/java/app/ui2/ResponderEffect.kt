/*
 * Adds the responder to the dispatcher's list when the effect starts and returns a
 * ResponderDisposable that removes it again; with a null dispatcher neither step does anything.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class ResponderEffect(
    private val dispatcher: ScrollToTopDispatcher?,
    private val responder: ScrollToTopDispatcher.Responder
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        dispatcher?.responders?.add(responder)
        return ResponderDisposable(
            dispatcher,
            responder
        )
    }
}
