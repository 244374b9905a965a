/*
 * Takes a string result and, in the activity's lifecycle scope, runs fcmTokenRegisterAction when
 * the user is logged in or guestFcmTokenRegisterAction otherwise. Login is checked once, at invoke
 * time, and the launched work is cancelled when the activity is destroyed.
 */
package app.start

import androidx.lifecycle.lifecycleScope
import jp.co.ixralia.fril.ui.start.MainActivity
import kotlinx.coroutines.launch

class SearchResultHandler(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(result: String) {
        val userRegistry = activity.userRegistry
        if (userRegistry.isLoggedIn()) {
            val lifecycleScope = activity.lifecycleScope
            lifecycleScope.launch {
                fcmTokenRegisterAction(activity, result)
            }
        } else {
            val lifecycleScope = activity.lifecycleScope
            lifecycleScope.launch {
                guestFcmTokenRegisterAction(activity, result)
            }
        }
    }
}
