/*
 * Writes the value given at construction into the user id field.
 */
package app.auth

import app.listing3.UserDsl

internal class SetLongFieldAction(private val value: Long) : (UserDsl) -> Unit {

    override fun invoke(dsl: UserDsl) {
        dsl.setUserId(value)
    }
}
