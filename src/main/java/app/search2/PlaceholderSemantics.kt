/*
 * Semantics block for the search field: unless hidePlaceholder is set, it reports placeholderText
 * as the node's text whenever the field already holds text. With an empty field it sets nothing.
 */
package app.search2

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

internal class PlaceholderSemantics(private val hidePlaceholder: Boolean,private val state: TextFieldState,private val placeholderText: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        if (!hidePlaceholder && state.text.isNotEmpty()){
            scope.text = AnnotatedString(placeholderText)
        }
    }

}
