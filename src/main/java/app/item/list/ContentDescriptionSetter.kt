/*
 * Semantics block that sets the accessibility content description of the receiving node to the
 * given text.
 */
package app.item.list

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ContentDescriptionSetter(private val text: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.contentDescription = text
    }
}
