/*
 * Semantics block that exposes the tag as the editable text, but only when a tag is set and the
 * field holds text. An empty field or a null tag sets nothing.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

class TestTagSemantics(
    val item: TextFieldValue,
    val tag: String?,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        if (tag != null && item.annotatedString.text.isNotEmpty()) {
            semantics.editableText = AnnotatedString(tag)
        }
    }
}
