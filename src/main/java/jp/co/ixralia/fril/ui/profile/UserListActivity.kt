/*
 * Shows a follower or following list in Compose, with the list type read from the feed view model.
 * It connects the view model's event streams to handlers and registers the view model as a
 * lifecycle observer. On back or up it returns RESULT_OK with the view model's stateChanged value
 * under STATE_CHANGED. Each resume logs the list screen and one of four GA4 screen variants,
 * chosen by list type and by whether the viewer is the listed user. IntentFactory builds the
 * launch intents carrying the user ID and list type.
 */
package jp.co.ixralia.fril.ui.profile

import analytics.GA4Screen
import analytics.Screen
import analytics.setTo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.theme.AppTheme
import profile.FinishActivityHandler
import profile.FollowType
import profile.OpenRegistrationHandler
import profile.ShowMessageDialog
import profile.UserItemClickHandler
import app.brands2.FeedViewModel

class UserListActivity : AppCompatActivity() {

    val viewModel: FeedViewModel by viewModels {
        // createSavedStateHandle reads this activity's creation extras, which hold the intent
        // extras such as USER_ID and LIST_TYPE that IntentFactory puts in.
        viewModelFactory { initializer { FeedViewModel.create(application, createSavedStateHandle()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val listType = viewModel.followType
        setTitle(listType.titleResId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setContent {
            AppTheme.ThemedContent {
                UserListThemeContent(this)
            }
        }
        viewModel.userItemClickEvent.observe(this, UserItemClickHandler(this))
        viewModel.openRegistrationEvent.observe(this, OpenRegistrationHandler(this))
        viewModel.showMessageEvent.observe(this, ShowMessageDialog(this))
        viewModel.finishActivityEvent.observe(this, FinishActivityHandler(this))

        // The view model is added as an observer, so it receives this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The result is set before finish so that the caller receives it; it is always
                    // RESULT_OK, and STATE_CHANGED carries the outcome.
                    Intent().let {
                        it.putExtra("STATE_CHANGED", viewModel.stateChanged)
                        setResult(RESULT_OK, it)
                    }
                    finish()
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK, Intent().putExtra("STATE_CHANGED", viewModel.stateChanged))
            // onBackPressed dispatches to the callback registered in onCreate, which sets the same
            // result again and finishes.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Both when expressions cover Follower and Following with no else branch.
        val screen = when (viewModel.followType) {
            FollowType.Follower -> Screen.FollowerList
            FollowType.Following -> Screen.FollowingList
        }
        viewModel.screenTracker.trackScreen(screen)

        // The viewer counts as "myself" when the logged-in ID equals sellerUserId. For example,
        // user 42 opening their own follower list logs shop_follower_list_myself, while opening
        // user 7's list logs shop_follower_list. Each variant sends seller_user_id as a string.
        val loginUserId = viewModel.userRegistry.currentUserId()
        val targetUserId = viewModel.sellerUserId
        val event = when (viewModel.followType) {
            FollowType.Follower -> if (loginUserId == targetUserId) {
                GA4Screen.ProfileScreen(
                    name = "shop_follower_list_myself",
                    title = "ショップ_フォロワー一覧_自分",
                    contentGroup = "ショップ",
                    listOf("seller_user_id" setTo targetUserId.toString())
                )
            } else {
                GA4Screen.ProfileScreen(
                    name = "shop_follower_list",
                    title = "ショップ_フォロワー一覧",
                    contentGroup = "ショップ",
                    listOf("seller_user_id" setTo targetUserId.toString())
                )
            }
            FollowType.Following -> if (loginUserId == targetUserId) {
                GA4Screen.ProfileScreen(
                    name = "shop_following_list_myself",
                    title = "ショップ_フォロー一覧_自分",
                    contentGroup = "ショップ",
                    listOf("seller_user_id" setTo targetUserId.toString())
                )
            } else {
                GA4Screen.ProfileScreen(
                    name = "shop_following_list",
                    title = "ショップ_フォロー一覧",
                    contentGroup = "ショップ",
                    listOf("seller_user_id" setTo targetUserId.toString())
                )
            }
        }
        // This GA4 event goes to eventTracker, separate from the screenTracker call above, so each
        // resume reports to both trackers.
        viewModel.eventTracker.showScreen(event)
    }

    object IntentFactory {
        @JvmStatic
        fun createFollowerIntent(context: Context, userId: Int): Intent {
            return Intent(context, UserListActivity::class.java)
                .putExtra("USER_ID", userId)
                .putExtra("LIST_TYPE", FollowType.Follower)
        }

        @JvmStatic
        fun createFollowingIntent(context: Context, userId: Int): Intent {
            return Intent(context, UserListActivity::class.java)
                .putExtra("USER_ID", userId)
                .putExtra("LIST_TYPE", FollowType.Following)
        }
    }
}
