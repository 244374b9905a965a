/*
 * Ignores the URI and builds the follower list intent for the user id stored in the current
 * session.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.profile.UserListActivity
import model.item.User.UserSession

class UserListIntentResolver(val target: FrilApplication): (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        // The id is read from the session on every call, so it reflects whoever is signed in when
        // the link is handled.
        val userId = UserSession.loadUserId(target)
        return UserListActivity.IntentFactory.createFollowerIntent(target, userId)
    }
}
