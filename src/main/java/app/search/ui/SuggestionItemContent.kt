/*
 * Chooses what to show from the type of state.queryResult: an image banner gets a remembered click
 * action, a Google ad banner appears only when banner is non-null, and any other result shows
 * nothing. The 4dp spacer is emitted in every case.
 */
package app.search.ui

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemdetail.SearchResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import t6.b_2

// Shows the banner matching the current query result, followed by a 4dp spacer.
@Composable
fun LazyItemScope.SuggestionItemContent(
    state: SearchFilterStore,
    onItemClick: (SearchResult.ImageBanner) -> Unit,
    isExpanded: Boolean,
    banner: b_2?,
) {
    when (val result = state.queryResult) {
        is SearchResult.ImageBanner -> {
            // Keyed on the callback and the result, so the action is rebuilt when either changes.
            val action = remember(onItemClick, result) {
                ResultSelectAction(onItemClick, result)
            }
            ImageBannerItem(result, action, isExpanded)
        }
        is SearchResult.GoogleAdBanner -> {
            if (banner != null) {
                GoogleAdBannerItem(banner, isExpanded)
            }
        }
        else -> {}
    }
    Spacer(Modifier.f(4.dp))
}
