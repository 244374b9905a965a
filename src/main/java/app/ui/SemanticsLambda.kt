/*
 * Semantics block that sets the content description and a click action, which ReturnTrueInvoker
 * builds around valueProvider and which is cast to the Boolean-returning type onClick expects.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

internal class SemanticsLambda(private val contentDescription: String, private val valueProvider: () -> Any?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = this.contentDescription
        semantics.onClick(action = ReturnTrueInvoker(this.valueProvider) as () -> Boolean)
    }
}
