package jp.co.ixralia.fril.ui.itemdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import telsano.TelsaNoCampaign

/**
 * Wraps the point-back banner in a Surface coloured from the theme. The stock card is the
 * activity's stock footer (composeBottom), shown for a stock item only.
 */
class ItemDetailScaffold(private val activity: ItemDetailActivity) {

    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.background) {
            Column {
                TelsaNoCampaign(activity.telsaNoViewModel.telsaNoCampaignUiState, remember(activity) { ItemDetailEventHandler(activity) }, null)
            }
        }
    }
}
