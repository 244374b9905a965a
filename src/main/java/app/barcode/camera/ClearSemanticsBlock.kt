/*
 * Do-nothing semantics lambda: invoking it leaves the receiver's semantics properties unchanged.
 */
package app.barcode.camera

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ClearSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // No semantics properties are set.
    }

}
