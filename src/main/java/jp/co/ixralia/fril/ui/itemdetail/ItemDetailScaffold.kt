package jp.co.ixralia.fril.ui.itemdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import telsano.TelsaNoCampaign

/**
 * Wraps the point-back banner and the stock state content in a Surface coloured from the theme.
 */
class ItemDetailScaffold(private val activity: ItemDetailActivity) {

    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.background) {
            Column {
                TelsaNoCampaign(activity.telsaNoViewModel.telsaNoCampaignUiState, remember(activity) { ItemDetailEventHandler(activity) }, null)
                ItemDetailStateContent(activity)()
            }
        }
    }
}
