/*
 * One callback class handles two unrelated selections, chosen by mode. Mode 0 reads the argument
 * as a Gender and the target as a MemberInfoViewModel. Any other mode reads them as a user id and
 * a ProfileActivity.
 */
package app.auth.ui

import android.content.Intent
import app.auth2.Gender
import profile.FollowType
import jp.co.ixralia.fril.ui.auth.MemberInfoViewModel
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.profile.UserListActivity
import kotlin.jvm.functions.Function1

class SelectionLambda(private val mode: Int, private val target: Any) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		// Callers must pair mode with the matching argument and target types, or the casts throw
		// ClassCastException.
		if (mode == 0) {
			val gender = p1 as Gender
			val viewModel = target as MemberInfoViewModel
			val uiState = viewModel.uiState
			// Copies the information with only gender changed, then stores the copy back through
			// setInformation.
			uiState.setInformation(uiState.information.copy(gender = gender))
		} else {
			val userId = p1 as Int
			val activity = target as ProfileActivity
			// Starts UserListActivity through the activity's launcher, with the user id and the
			// Follower list type as extras.
			activity.userListLauncher.launch(Intent(activity, UserListActivity::class.java).apply {
				putExtra("USER_ID", userId)
				putExtra("LIST_TYPE", FollowType.Follower)
			})
		}
	}
}
