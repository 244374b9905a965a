package app.ui

import androidx.compose.ui.Modifier

// Does nothing with the tag.
internal fun Modifier.withTag(tag: String) {
}
