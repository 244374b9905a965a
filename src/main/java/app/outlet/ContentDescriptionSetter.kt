/*
 * Semantics block that sets the receiver's contentDescription to the stored text, so it can be
 * reused as a clearAndSetSemantics argument.
 */
package app.outlet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSetter(private val text: String) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(it: SemanticsPropertyReceiver) {
        it.contentDescription = text
    }
}
