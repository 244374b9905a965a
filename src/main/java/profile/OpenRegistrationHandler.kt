/*
 * Handles a feed result event by opening the registration screen with the follow route, without
 * reading the event itself.
 */
package profile

import android.content.Intent
import app.auth2.ScreenType
import app.brands2.FeedViewModel
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.profile.UserListActivity

class OpenRegistrationHandler(private val activity: UserListActivity) : (FeedViewModel.ResultEvent) -> Unit {
    override fun invoke(resultEvent: FeedViewModel.ResultEvent){
        activity.run {
            // The route is fixed, so every event leads to the same registration entry point.
            val route: ScreenType = ScreenType.Follow
            val intent = Intent(this, StartRegistrationActivity::class.java)
            intent.putExtra("route", route)
            startActivity(intent)
        }

    }
}
