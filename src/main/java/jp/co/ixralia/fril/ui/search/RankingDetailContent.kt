package jp.co.ixralia.fril.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.SearchScreen

@Composable
fun RankingDetailContent(activity: RankingDetailActivity) {
    // Keyed on activity, so the callback objects are rebuilt only when the activity instance
    // changes, not on every recomposition.
    val onBack = remember(activity) {
        FinishActivityReference(0, activity, RankingDetailActivity::class.java, "finish", "finish()V", 0)
    }
    // Bound to the activity's onEvent, which handles RankingDetailScreenEvent.
    val onEvent = remember(activity) {
        ScreenEventHandlerReference(
            1,
            activity,
            RankingDetailActivity::class.java,
            "onEvent",
            "onEvent(Ljp/co/ixralia/fril/ui/search/RankingDetailScreenEvent;)V",
            0
        )
    }
    // Two trailing parameters are passed as null.
    SearchScreen(onBack, onEvent, null, null)
}
