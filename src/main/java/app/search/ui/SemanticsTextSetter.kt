/*
 * Sets a node's semantics text to a fixed plain string. It wraps the string in an AnnotatedString,
 * since the semantics text property takes that type.
 */
package app.search.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

internal class SemanticsTextSetter(val text: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.text = AnnotatedString(text)
    }
}
