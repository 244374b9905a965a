/*
 * Wraps a UserInfoViewModel in a class with no other members or behaviour.
 */
package profile

import app.userinfo.UserInfoViewModel

class ProfileUserInfoHolder(
    val userInfoViewModel: UserInfoViewModel,
)
