/*
 * Handles a feed result event by ending the UserListActivity with RESULT_CANCELED. The event's
 * contents are not read.
 */
package profile

import android.app.Activity
import app.brands2.FeedViewModel
import jp.co.ixralia.fril.ui.profile.UserListActivity

class FinishActivityHandler(
    private val activity: UserListActivity
) : Function1<FeedViewModel.ResultEvent, Unit> {

    override fun invoke(event: FeedViewModel.ResultEvent) {
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
