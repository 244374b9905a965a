/*
 * Holds one followed user's profile details together with an untyped list of items.
 */
package mylist.model

import app.items3.Verification

data class MyListFollowingUser(
    val id: Long,
    val userId: Int,
    val screenName: String,
    val profileImageUrl: String,
    val verifiedBadgeStatus: Verification,
    val items: ArrayList<*>
)
