/*
 * Semantics block that sets the content description to prefix directly followed by suffix, with no
 * separator inserted.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class LabelConcatBlock(
    val prefix: String,
    val suffix: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = prefix + suffix
    }
}
