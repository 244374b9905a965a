/*
 * Sets the recently viewed content on a Surface filled with the theme's background color.
 */
package jp.co.ixralia.fril.ui.mylist

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun RecentlyViewedItemListScaffold(activity: RecentlyViewedItemListActivity) {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        RecentlyViewedItemListContent(activity)
    }
}
