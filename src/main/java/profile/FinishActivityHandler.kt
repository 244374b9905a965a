package profile

import android.app.Activity
import app.events.ScreenEvent
import jp.co.ixralia.fril.ui.profile.UserListActivity

/**
 * Closes the screen with RESULT_CANCELED whatever result event arrives.
 */
class FinishActivityHandler(
    private val activity: UserListActivity
) : Function1<ScreenEvent.ResultEvent, Unit> {

    override fun invoke(event: ScreenEvent.ResultEvent) {
        // The result is set before finish() so the calling screen receives it.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
