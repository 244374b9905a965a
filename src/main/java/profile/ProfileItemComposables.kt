/*
 * Wraps LoadingContent as a lazy-grid item lambda, so a grid can add it as one item.
 */
package profile

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.ui.profile.LoadingContent

object ProfileItemComposables {
    val profileItem: @Composable LazyGridItemScope.() -> Unit = {
        LoadingContent()
    }
}
