/*
 * Wraps a LazyColumn whose items come from the supplied LazyListScope builder, so callers compose
 * the screen as a list of items.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal class CampaignScreenContent(
    private val content: LazyListScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        LazyColumn(content = content)
    }
}
