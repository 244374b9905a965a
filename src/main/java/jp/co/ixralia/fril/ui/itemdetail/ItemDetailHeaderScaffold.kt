/*
 * Wraps ItemDetailHeaderContent in a Surface with the theme's background colour; a new content
 * object is created on every recomposition.
 */
package jp.co.ixralia.fril.ui.itemdetail

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

class ItemDetailHeaderScaffold(private val activity: ItemDetailActivity) {

    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.background) {
            ItemDetailHeaderContent(activity)()
        }
    }
}
