/*
 * Shows a styled, single-line label that is hidden while loading. Accessibility services get the
 * plain text in place of the styled string's own semantics.
 */
package app.search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun SearchLabelContent(isLoading: Boolean, text: String, textStyle: AnnotatedString) {
    if (!isLoading) {
        Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clearAndSetSemantics(remember(text) { SemanticsTextSetter(text) }),
            text = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
