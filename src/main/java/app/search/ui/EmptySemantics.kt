/*
 * Semantics block that adds no properties to its receiver.
 */
package app.search.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class EmptySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
