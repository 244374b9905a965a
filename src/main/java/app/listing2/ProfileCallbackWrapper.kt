package app.listing2

import android.widget.Toast
import jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity

/**
 * Calls that pass any other value for sameUsername require onUsernameExists to be an
 * EditProfileActivity and args to be a String.
 */
class ProfileCallbackWrapper(
    private val sameUsername: Int,
    private val onUsernameExists: Any,
) : (Any) -> Unit {
    override fun invoke(args: Any) {
        // 0 forwards the flag to the wrapped callback; any other value shows the message as a toast
        if (sameUsername == 0) {
            (onUsernameExists as (Boolean) -> Unit).invoke(args as Boolean)
        } else {
            Toast.makeText(onUsernameExists as EditProfileActivity, args as String, Toast.LENGTH_SHORT).show()
        }
    }
}
