/*
 * Builds the ranking search screen with a back callback that finishes the activity and a
 * screen-event handler, both remembered per activity instance.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.search.ui.SearchScreen

@Composable
internal fun RankingDetailContent(activity: RankingDetailActivity) {
    val onBack = remember(activity) {
        FinishActivityReference(activity)
    }
    val onEvent = remember(activity) {
        ScreenEventHandlerReference(activity)
    }
    SearchScreen(onBack, onEvent)
}
