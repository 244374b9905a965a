/*
 * Draws the loading placeholder used as the column's last row while more pages remain. Its body is
 * skipped when the flags, masked by 0x11, equal 0x10 and the composer is skipping.
 */
package app.item.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.Placeholder

class LoadingFooterContent(
    val modifier: Modifier,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changedFlags: Int,
    ) {
        if (changedFlags and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Placeholder(true, modifier, composer, 6, 0)
        }
    }
}
