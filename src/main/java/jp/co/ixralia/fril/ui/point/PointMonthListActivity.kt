package jp.co.ixralia.fril.ui.point

import android.os.Bundle
import analytics.RakumaPointHistoryScreen
import analytics.Screen
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.point.history.PointHistoryViewModel
import app.point.history.PointMonthListActivityBase
import app.listing2.ForwardingLambda
import app.point.history.showPointMonthlyListNavHost
import app.theme.AppTheme

class PointMonthListActivity : PointMonthListActivityBase() {

    private val viewModel: PointHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An event from the view model (up on the month list) finishes this activity; observed for
        // the activity's lifetime.
        viewModel.events.observe(this, Observer(ForwardingLambda(1, this)))

        setContent {
            AppTheme.ThemedContent {
                // The nav host makes its own controller and starts on the month list.
                showPointMonthlyListNavHost(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen views are sent on every resume, so returning from a child screen counts again.
        viewModel.pageTracker.onAction(Screen.RakumaPointHistory)
        viewModel.screenTracker.showScreen(RakumaPointHistoryScreen.RAKUMA_POINT_HISTORY)
    }

    companion object {
        /**
         * Index 0 selects the first tab when no tab is requested.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
