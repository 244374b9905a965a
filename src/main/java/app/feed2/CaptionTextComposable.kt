package app.feed2

import B0.LocalTypography
import B0.Text
import L1.TextOverflow
import androidx.compose.runtime.Composable

/**
 * One-line caption that ellipsizes; it takes no modifier, so the caller's layout decides its
 * width.
 */
class CaptionTextComposable(val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.j
        )
    }
}
