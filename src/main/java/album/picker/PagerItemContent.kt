/*
 * Draws one pager page for a thumbnail. The image URL is turned into a configuration by
 * rememberContextConfig. That configuration is passed to LabeledComposable along with a modifier
 * from i_2.d built with 1.0F, and every other argument is null or zero.
 */
package album.picker

import app.ui.LabeledComposable
import app.ui.rememberContextConfig

class PagerItemContent(val item: ThumbnailUiState): Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val contextConfig = rememberContextConfig(item.imageUrl, true, composer, 0)
            LabeledComposable(
                contextConfig, null,
                androidx.compose.foundation.layout.i_2.d(androidx.compose.ui.d_2.a_2.a, 1.0F),
                null, null, null, null, null, null, null, null, 0.0F, null, 0,
                composer, 432, 0, 16376
            )
        }
    }
}
