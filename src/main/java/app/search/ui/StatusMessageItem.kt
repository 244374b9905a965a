/*
 * Lazy-list item that shows the error of the results state through ClickableButton. When the
 * change mask allows it and the composer is skipping, the previous content is kept.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.components.ClickableButton

class StatusMessageItem(
    val viewModel: SearchResultsState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ClickableButton(viewModel.getError(), null, composer, 0, 2)
        }
    }
}
