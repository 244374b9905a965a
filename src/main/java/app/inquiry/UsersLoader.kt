/*
 * Loads the current user and hands a successful result to UserResultHandler in a new coroutine on
 * the activity's lifecycle scope. A failure is logged, shown as an error, and closes the activity.
 */
package app.inquiry

import androidx.lifecycle.lifecycleScope
import app.common2.ErrorMessages
import logging.Logger
import jp.co.ixralia.fril.ui.setting.PostInquiryActivity
import kotlinx.coroutines.launch

class UsersLoader(
    private val activity: PostInquiryActivity
) {
    suspend fun load() {
        val result = activity.usersRepository.loadUser(null)
        result.onSuccess { user ->
            activity.lifecycleScope.launch { UserResultHandler(user, activity).handle() }
        }
        result.onFailure { t ->
            Logger.error(t)
            ErrorMessages.showError(activity, t)
            activity.finish()
        }
    }
}
