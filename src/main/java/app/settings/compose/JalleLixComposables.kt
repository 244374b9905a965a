/*
 * Builds the list UI from SettingsUiState. JalleLixPanel shows an add ActionCard. The card is
 * enabled only while fewer than 10 items exist, and it shows loading while pageIndex.statusCode()
 * is 2. JalleLixListItem draws one named item as a LabelledText. JalleLixList wraps the item-click
 * callback in throttleFunction1. It then builds the LazyColumn content through
 * ImageUploadContinuation, remembered against the state and both callbacks.
 */
package app.settings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import app.itemdetail.JalleLix2
import app.ui.ActionCard
import app.ui.LabelledText
import app.common2.throttleFunction1

@Composable
fun JalleLixPanel(
    jalleLixUiState: SettingsUiState,
    onClickAddButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp)
    ) {
        // Example: with 9 items the card is enabled, and with 10 or more it is disabled.
        val numItems = jalleLixUiState.getItems().size

        // Adding stays possible while fewer than 10 brands are registered
        val isEnabled = numItems < 10

        ActionCard(
            onClick = onClickAddButton,
            enabled = isEnabled,
            modifier = Modifier
                .sizeIn(minWidth = 96.dp), // Ensure the minimum size for ActionCard
            loading = jalleLixUiState.pageIndex.statusCode() == 2,
            content = ListComposables.filledButtonLabel
        )


    }
}

@Composable
fun JalleLixListItem(
    jalleLix: JalleLix2,
    onClickListItem: (JalleLix2) -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // An item with a null name renders nothing. A named item responds to clicks only while
    // selected is true.
    jalleLix.name?.let { name ->
        LabelledText(
            label = name,
            leading = ListComposables.listIcon,
            modifier = modifier
                .clickable(
                    enabled = selected,
                    onClick = { onClickListItem(jalleLix) },
                )
        )
    }
}

@Composable
fun JalleLixList(
    jalleLixUiState: SettingsUiState,
    onClickAddButton: () -> Unit,
    onClickListItem: (JalleLix2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // itemFun is a remember key below. If throttleFunction1 returns a different function object on
    // recomposition, the LazyColumn content is rebuilt.
    val itemFun: (JalleLix2) -> Unit = throttleFunction1(onClickListItem)
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
        content = remember(jalleLixUiState, itemFun, onClickAddButton) {
            ImageUploadContinuation(jalleLixUiState, itemFun, onClickAddButton)
        }
    )
}
