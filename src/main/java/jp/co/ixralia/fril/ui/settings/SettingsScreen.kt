/*
 * Renders a full-size settings list from an observable item list. A snackbar host is layered over
 * the list in the same Box.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import app.ui.SnackbarHelper
import app.ui.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyColumn
import app.settings.compose.LazyListBuilder
import androidx.compose.ui.Modifier

@Composable
fun SettingsScreen(
    items: SnapshotStateList<SettingItem>,
    snackbarHostState: SnackbarHelper,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Keyed on the items instance, so the builder is rebuilt only when a different list object
        // is passed, not on every recomposition.
        val listBuilder = remember(items) { LazyListBuilder(items) }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = listBuilder,
        )

        // Declared after the LazyColumn, so it is drawn above the list within the Box.
        SnackbarHost(snackbarHostState)
    }
}
