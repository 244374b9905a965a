/*
 * Semantics block with an empty body; invoking it does nothing.
 */
package app.campaign

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsNoOpBlock : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
