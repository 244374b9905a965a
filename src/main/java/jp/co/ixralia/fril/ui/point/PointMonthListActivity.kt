package jp.co.ixralia.fril.ui.point

import android.os.Bundle
import analytics.PointHistoryScreen
import analytics.Screen
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.point.history.PointHistoryViewModel
import app.point.history.PointMonthListActivityBase
import base.showPointMonthlyListNavHost
import navigation.PagedListScreenFragmentStarter
import theme.AppTheme

class PointMonthListActivity : PointMonthListActivityBase() {

    private val viewModel: PointHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation events from the view model are turned into fragment starts with the fixed
        // argument 1, observed for this activity's lifetime.
        viewModel.events.observe(this, Observer(PagedListScreenFragmentStarter(1, this)))

        setContent {
            AppTheme {
                // Both trailing arguments are null, so the nav host starts with no preset
                // selection.
                showPointMonthlyListNavHost(viewModel, null, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen views are sent on every resume, so returning from a child screen counts again.
        viewModel.googleAnalyticsTracker.onAction(Screen.PointHistory)
        viewModel.gA4Tracker.showScreen(PointHistoryScreen)
    }

    companion object {
        /**
         * Index 0 selects the first tab when no tab is requested.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
