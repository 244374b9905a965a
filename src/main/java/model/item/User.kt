/*
 * Holds a user profile as a mutable record that can be serialized and cloned, and adds a helper
 * that reads the stored user id from the default shared preferences. clone is shallow, so the
 * brands list is shared with the copy.
 */
package model.item

import android.content.Context
import androidx.preference.PreferenceManager
import java.io.Serializable
import jp.co.ixralia.fril.model.item.Brands

class User : Serializable, Cloneable {
    var userId = 0
    var nickname: String? = null
    var profileText: String? = null
    var gender: String? = null
    var avatarUrl: String? = null
    var prefecture: String? = null
    var premium = false
    var brands: List<Brands.Brand>? = null
    var ratingCount = 0
    var followerCount = 0
    var verified = false
    var email: String? = null
    var birthday: String? = null
    var accountStatus = 3
    public override fun clone(): Any {
        return try {
            super.clone() as User
        } catch (e: CloneNotSupportedException) {
            throw InternalError(e.toString())
        }
    }

    object UserSession {
        /**
         * Reads the int stored under userId in the app's default preferences and returns 0 when
         * none is stored.
         */
        @JvmStatic
        fun loadUserId(context: Context): Int {
            val preference = PreferenceManager.getDefaultSharedPreferences(context)
            return preference.getInt("userId", 0)
        }
    }

    companion object {
        const val serialVersionUID: Long = 1
    }
}
