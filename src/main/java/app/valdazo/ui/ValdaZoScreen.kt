package app.valdazo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

/**
 * The listed items screen: a toolbar, one tab per [ValdaZoTabType] with its to-do count, the
 * selling tab's super kangen card when it is set up, and the selected tab's items. Reaching the
 * end of a list asks for the next page ([RefreshEvent.Cancelled]).
 */
@Composable
fun ValdaZoScreen(
    superKangenStates: List<SuperKangenConfiguredUiState>,
    uiStates: List<ValdaZoUiState>,
    tabStates: List<ValdaZoTabUiState>,
    onAction: (RefreshEvent) -> Unit,
    onClick: (ListEvent) -> Unit,
    onTabSelected: (ValdaZoTabType) -> Unit,
    modifier: Modifier?,
    selectedTab: ValdaZoTabType,
) {
    Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.title_sell_history)) },
            navigationIcon = {
                IconButton(onClick = { onClick(ListEvent.Dismissed) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        TabRow(selectedTabIndex = selectedTab.ordinal) {
            tabStates.forEach { tab ->
                val title = stringResource(
                    when (tab.tabType) {
                        ValdaZoTabType.SELLING -> R.string.sell_status_not_sold_out
                        ValdaZoTabType.TRADING -> R.string.purchase_items_tab_purchasing
                        ValdaZoTabType.SOLD -> R.string.sell_status_sold_out
                    },
                )
                Tab(
                    selected = tab.tabType == selectedTab,
                    onClick = { onTabSelected(tab.tabType) },
                    text = { Text(if (tab.todoCount > 0) "$title (${tab.todoCount})" else title) },
                )
            }
        }
        val state = uiStates[selectedTab.ordinal]
        if (state.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        val superKangen = superKangenStates[selectedTab.ordinal]
        if (superKangen.visibilityState == ConfigState.CONFIGURED) {
            ContentList(superKangen.contents, onClick = { onClick(ListEvent.Confirmed) })
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(state.items, key = { it.itemId.value }) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick(ListEvent.ItemSelected(item)) }
                        .padding(16.dp),
                ) {
                    Text(item.name, modifier = Modifier.weight(1f))
                    Text("¥${item.price}")
                }
                Divider()
            }
            if (state.items.isNotEmpty()) {
                item {
                    LaunchedEffect(state.items.size) { onAction(RefreshEvent.Cancelled) }
                }
            }
        }
    }
}
