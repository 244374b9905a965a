/*
 * Wraps the search results content in a Material surface filled with the theme's background color.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun SearchResultRoot(activity: SearchResultActivity) {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        SearchResultContent(activity)
    }
}
