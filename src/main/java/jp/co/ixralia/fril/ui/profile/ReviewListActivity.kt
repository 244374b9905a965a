package jp.co.ixralia.fril.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import common.throttleFunction1
import flows.toEventFlow
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import material.LocalColors
import material.Surface
import profile.BaseActivity
import profile.EventCollectCoroutine
import reviewlist.ReviewListScreen
import theme.AppTheme
import app.brands2.UserReviewViewModel

class ReviewListActivity : BaseActivity() {
    val viewModel: UserReviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                Surface(color = LocalColors.current.background) {
                    ReviewListScreen(
                        userName = viewModel.userName,
                        tabStates = viewModel.tabStates.toList(),
                        tabRatings = viewModel.tabRatings.toList(),
                        eventFlow = viewModel.eventChannel,
                        onAction = remember(this) { ReviewListClickReference(this) }.throttleFunction1(),
                        onTabChange = remember(viewModel) { TabChangeReference(viewModel) },
                        onScrollToEnd = remember(viewModel) { ScrollToEndReference(viewModel) },
                        selectedTab = viewModel.selectedTab,
                    )
                }
            }
        }

        // Registered so the view model receives this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        val events = toEventFlow(viewModel.eventBus)
        // Collects the view model's events while the activity is at least started.
        lifecycleScope.launch(
            EmptyCoroutineContext,
            block = EventCollectCoroutine(this, Lifecycle.State.STARTED, events, null, this),
        )
    }

    object IntentBuilder {
        @JvmStatic
        fun createIntent(context: Context, userId: Int): Intent {
            return Intent(context, ReviewListActivity::class.java).apply {
                // The user id is stored under the "user_id" extra key; readers must use the same
                // key.
                putExtra("user_id", userId)
            }
        }
    }
}
