package app.listing2

import androidx.compose.runtime.Composable

@Composable
fun PreviewContentSecond() {
    // Chevron icon with no content description, so accessibility services skip it.
    Icon(ChevronRightIcon.icon, null)
}
