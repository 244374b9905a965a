/*
 * Passes each barcode list to whichever callback the state holds when the list arrives, so
 * swapping the callback needs no new invoker.
 */
package app.barcode.camera

import androidx.compose.runtime.MutableState

private class ListCallbackInvoker(
    private val callbackState: MutableState<(List<Any>) -> Unit>
) : (List<Any>) -> Unit {
    override fun invoke(barcodes: List<Any>) {
        return callbackState.value(barcodes)
    }
}
