/*
 * A single-argument callback whose kind picks the branch. With kind 0 it updates the loading flag
 * and validates the nickname again when loading ends. Any other kind opens the following list of a
 * user id through the activity's launcher.
 */
package app.auth.ui

import android.content.Intent
import profile.FollowType
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.profile.UserListActivity

/**
 * With [kind] 0 updates the loading state, otherwise opens the following list of the given user.
 */
class ToggleCallback(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit{
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val loading = value as Boolean
                val viewModel = target as RakutenMemberInfoViewModel
                val isLoading = viewModel.isLoading
                // Only a change is written, so sending the current value again does nothing and
                // does not run validation.
                if (isLoading.value != loading) {
                    isLoading.value = loading
                    // The nickname is validated only on the change from loading to not loading.
                    if (!loading) {
                        viewModel.uiState.errorMessage.value = viewModel.uiState.validateNickName()
                    }
                }
            }
            else -> {
                val it = value as Int
                val context = target as ProfileActivity
                val intent = Intent(context, UserListActivity::class.java)
                intent.putExtra("USER_ID", it)
                // UserListActivity gets the user id and list type under these two extra keys.
                intent.putExtra("LIST_TYPE", FollowType.Following)
                context.launcher.launch(intent)
            }
        }
    }

}
