/*
 * Shows one message for the empty result area, chosen by the current search step.
 */
package app.feed2

import jp.co.ixralia.fril.R
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class SearchEmptyStateContent(private val state: WalkthroughState) {

    @Composable
    operator fun invoke() {
        // DetailMode and DetailReadOnlyMode each get their own message, and every other step,
        // including null, falls back to the entered-kataban message.
        when (state.selectedStep) {
            SearchMode.DetailMode -> Text(stringResource(R.string.not_found_message))
            SearchMode.DetailReadOnlyMode -> Text(stringResource(R.string.inactive_kataban_message))
            else -> Text(stringResource(R.string.entered_kataban_message))
        }
    }
}
