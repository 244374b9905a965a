/*
 * Adds a title row with a close button and headline-sized text to the enclosing Column, with a
 * divider beneath it.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.FontSizes
import app.ui.TitleWithCloseButton

@Composable
fun ColumnScope.TitleBar(onCloseClick: () -> Unit, title: String) {
    TitleWithCloseButton(onCloseClick = onCloseClick) {
        Text(text = title, fontSize = FontSizes.headlineSize)
    }
    Divider()
}
