package app.item.list

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Used to replace an element's semantics with an empty set.
 */
internal class ClearSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    // Sets no properties, so the cleared semantics stay empty.
    override fun invoke(scope: SemanticsPropertyReceiver) {
    }
}
