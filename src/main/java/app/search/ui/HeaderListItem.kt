/*
 * Lazy-list item that shows the related keywords of the results state, passing keyword clicks and
 * the retry action to RelatedKeywords. Nothing is drawn when the state has no keywords.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class HeaderListItem(
    val viewModel: SearchResultsState,
    val onKeywordClick: (String, Int) -> Unit,
    val onRetry: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the change mask allows it and the composer is skipping, the item keeps its previous
        // content.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val keywords: List<String>? = viewModel.getRelatedKeywords()
            if (keywords != null) {
                RelatedKeywords(keywords, onKeywordClick, onRetry, Modifier, composer, 3072)
            }
        }
    }
}
