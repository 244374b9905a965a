/*
 * A single-argument callback whose kind picks the branch. With kind 0 it stores a new nickname and
 * validates it again; any other kind opens the profile of a user id.
 */
package app.auth.ui

import android.content.Intent
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel
import jp.co.ixralia.fril.ui.profile.ProfileActivity

/**
 * With [kind] 0 updates the nickname, otherwise opens the profile of the given user.
 */
class NickNameOrProfileCallback(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit{
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value or target that does not match the kind throws ClassCastException.
                val it = value as String
                val viewModel = target as RakutenMemberInfoViewModel
                viewModel.uiState.information = viewModel.uiState.information.copy(nickname = it)
                // Validation runs after every edit, and its result replaces the error message
                // shown.
                viewModel.uiState.errorMessage.value = viewModel.uiState.validateNickName()
            }
            else -> {
                val userId = value as Int
                val context = target as ProfileActivity
                val intent = ProfileActivity.newIntent(context, userId, ProfileActivity.launchSource)
                // Assigning flags replaces any flags set by newIntent; CLEAR_TOP drops activities
                // above an existing profile activity in the task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
            }
        }
    }


}
