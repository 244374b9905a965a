/*
 * Holds the two composables of the search-condition dialog. showOverwriteConfirm wraps
 * ConditionDialogContent in an elevated Surface, and ConditionDialogContent calls back into
 * showConditionDetails to list each filter with its value. The detail list scrolls vertically,
 * draws a scrollbar and shows a subtitle above the rows.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar

internal object SearchConditionDialogs {
    @JvmStatic
    @Composable
    fun showOverwriteConfirm(
        searchConditionDetails: ReadOnlySearchFilterMap,
        onConfirmOverwrite: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier.Companion
    ) {
        // The caller's modifier sizes and places the card, and elevation 16dp with the medium
        // shape gives it its raised look.
        Surface(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface,
            elevation = 16.dp
        ) {
            ConditionDialogContent(searchConditionDetails, onDismiss, onConfirmOverwrite)
        }
    }

    @JvmStatic
    @Composable
    fun showConditionDetails(
        searchConditionDetails: ReadOnlySearchFilterMap,
        modifier: Modifier
    ) {
        // One remembered state drives both the scrollbar drawing and the scrolling, so the two
        // stay in step across recompositions.
        val scrollState = rememberScrollState()
        Column(
            modifier = modifier
                .drawVerticalScrollbar(scrollState)
                .verticalScroll(scrollState)
                .padding(start = 24.dp, end = 24.dp, bottom = 8.dp)
        ) {
            // stringResource fills the resource's format placeholder with 30.
            Text(
                text = stringResource(2131953123, 30),
                modifier = Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.subtitle1
            )
            // Adds one row per entry, in the map's iteration order. An empty map shows only the
            // subtitle.
            for ((filter, value) in searchConditionDetails) {
                // mergeDescendants lets accessibility services read each label and value as one
                // item.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {}
                        .padding(vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The fixed 100dp label width lines values up across rows. alignByBaseline
                    // pairs with alignBy(FirstBaseline) in ConditionItemContent.
                    Text(
                        text = stringResource(filter.nameResId),
                        modifier = Modifier.width(100.dp).alignByBaseline()
                    )
                    // Alpha 0.54 dims each value relative to its label.
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        ConditionItemContent(filter, value)
                    }
                }
            }
        }
    }
}
