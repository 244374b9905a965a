/*
 * Forwards each error to whichever callback the state holds at call time, not when the invoker was
 * built.
 */
package app.barcode.camera

import androidx.compose.runtime.MutableState

private class ErrorCallbackInvoker(private val callbackState: MutableState<(Throwable) -> Unit>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        return callbackState.value(throwable)
    }
}
