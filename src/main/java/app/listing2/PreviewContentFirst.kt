package app.listing2

import androidx.compose.runtime.Composable

@Composable
fun PreviewContentFirst() {
    // Chevron icon with no content description, so accessibility services skip it.
    Icon(ChevronRightIcon.icon, null)
}
