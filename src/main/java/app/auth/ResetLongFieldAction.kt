/*
 * Sets the user id to zero, which isGuestUser reads as no guest.
 */
package app.auth

import app.listing3.UserDsl

internal class ResetLongFieldAction : (UserDsl) -> Unit {

    override fun invoke(dsl: UserDsl) {
        dsl.setUserId(0L)
    }
}
