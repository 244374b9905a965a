/*
 * Feeds the help view model's loading value and items into HelpListContent, and passes item
 * actions to handleItemClickEvent through throttleFunction1.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.runtime.Composable
import app.common2.throttleFunction1

@Composable
internal fun HelpContent(activity: HelpMenuActivity) {
    HelpListContent(
        loading = activity.viewModel.loading.value,
        items = activity.viewModel.items,
        onAction = throttleFunction1(activity.viewModel::handleItemClickEvent)
    )
}
