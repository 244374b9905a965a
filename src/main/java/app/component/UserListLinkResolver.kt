package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import model.item.User.UserSession
import profile.FollowType

/** UserListActivity.IntentFactory.createFollowingIntent, named by class: it opens once that screen is built and declared. */
class UserListLinkResolver(val target: FrilApplication): (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        // The uri is ignored; this always opens the stored user's following list.
        val userId = UserSession.loadUserId(target)
        return Intent().setClassName(target, "jp.co.ixralia.fril.ui.profile.UserListActivity")
            .putExtra("USER_ID", userId)
            .putExtra("LIST_TYPE", FollowType.Following)
    }
}
