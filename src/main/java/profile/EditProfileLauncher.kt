/*
 * Starts EditProfileActivity from the given ProfileActivity, which also serves as the Intent's
 * Context. The Unit argument is ignored and no extras are passed.
 */
package profile

import android.content.Context
import android.content.Intent
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity

class EditProfileLauncher(val activity: ProfileActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val context: Context = activity
        context.startActivity(Intent(context, EditProfileActivity::class.java))
    }
}
