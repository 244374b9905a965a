/*
 * Renders an item's title as one ellipsized body1 line, with empty text for a null title; the
 * file-level suppression is what lets RowScopeInstance, which Compose foundation keeps internal,
 * be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.search.Ranking

class ItemNameContent constructor(
    val state: Ranking.Item
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // With fill false the title may take less than its weighted share of the row, but never
        // more.
        Text(
            text = state.title ?: "",
            modifier = with(RowScopeInstance) { Modifier.weight(1.0f, false) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
    }
}
