/*
 * Semantics lambda that sets nothing, for passing where a semantics block is expected.
 */
package app.barcode.camera

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ClearSemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // No semantics properties are set.
    }
}
