/*
 * Renders each pager page as a selected ThumbnailCard showing urls[page]. Every page sends its
 * taps to the same onClick.
 */
package app.pager

import androidx.compose.runtime.Composable
import app.ui.PagerScope

class PagerItemContent(
    private val urls: List<String>,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) =
        ThumbnailCard(
            url = urls[page],
            onClick = { onClick() },
            selected = true,
        )
}
