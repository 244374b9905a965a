/*
 * Hosts the review list screen, whose view model is built from the application and a saved-state
 * handle. The view model's user name, tab states, ratings and selected tab feed ReviewListScreen.
 * User actions, tab changes and scroll-to-end go to handler objects that call back into the view
 * model. After the content is set, the view model observes this activity's lifecycle, and its
 * event bus channel is read as a flow by EventCollectCoroutine.
 */
package jp.co.ixralia.fril.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.common2.throttleFunction1
import app.theme.AppTheme
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import profile.EventCollectCoroutine
import reviewlist.ReviewListScreen
import app.brands2.UserReviewViewModel

class ReviewListActivity : AppCompatActivity() {
    /**
     * The view model is created lazily on first access through this factory, so
     * createSavedStateHandle receives the activity's intent extras, including the user_id written
     * by IntentBuilder.
     */
    val viewModel: UserReviewViewModel by viewModels {
        viewModelFactory { initializer { UserReviewViewModel.create(application, createSavedStateHandle()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme.ThemedContent {
                Surface(color = MaterialTheme.colors.background) {
                    // The tab lists are copied with toList each time this runs. The action handler
                    // is wrapped by throttleFunction1. The tab and scroll handlers are remembered
                    // with the view model as key, so recomposition keeps the same instances.
                    ReviewListScreen(
                        userName = viewModel.userName,
                        tabStates = viewModel.tabStates.toList(),
                        tabRatings = viewModel.tabRatings.toList(),
                        snackbarHostState = viewModel.snackbarHelper,
                        onAction = throttleFunction1(remember(this) { ReviewEventHandler(this) }),
                        onTabChange = remember(viewModel) { TabChangeReference(viewModel) },
                        onScrollToEnd = remember(viewModel) { ScrollToEndReference(viewModel) },
                        selectedTab = viewModel.selectedTab,
                    )
                }
            }
        }

        // The observer is added before event collection starts, and the view model receives this
        // activity's lifecycle callbacks from then on.
        lifecycle.addObserver(viewModel)
        val events = viewModel.eventBus.receiveAsFlow()
        // Collects the view model's events while the activity is at least started.
        lifecycleScope.launch(
            EmptyCoroutineContext,
            block = EventCollectCoroutine(this, Lifecycle.State.STARTED, events, this),
        )
    }

    object IntentBuilder {
        @JvmStatic
        fun createIntent(context: Context, userId: Int): Intent {
            return Intent(context, ReviewListActivity::class.java).apply {
                // The user id is stored as an Int extra under the key user_id.
                putExtra("user_id", userId)
            }
        }
    }
}
