/*
 * Semantics block that adds no properties, leaving the receiver unchanged.
 */
package app.search.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsConfig : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
