/*
 * Hosts the help list on a themed background surface, feeding it the activity's view model items
 * and routing clicks through throttleFunction1 to the view model's click handler.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.common2.throttleFunction1

@Composable
fun InquiryScaffold(
    activity: InquiryActivity
) {
    Surface(color = MaterialTheme.colors.background) {
        val viewModel = activity.viewModel
        HelpList(
            items = viewModel.items,
            handleAction = throttleFunction1(viewModel::handleItemClickEvent)
        )
    }
}
