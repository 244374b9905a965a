package jp.co.ixralia.fril.ui.help

import androidx.compose.runtime.Composable
import common.throttleFunction1
import app.support.help.HelpList

@Composable
internal fun HelpContent(activity: HelpMenuActivity) {
    HelpList(
        isLoading = activity.viewModel.loading.value,
        entries = activity.viewModel.entries,
        onAction = throttleFunction1(activity.viewModel::handleItemClickEvent)
    )
}
