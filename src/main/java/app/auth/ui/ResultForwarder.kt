/*
 * Passes each RegisterStatus unchanged to the wrapped target callback.
 */
package app.auth.ui

import app.auth2.RegisterStatus

class ResultForwarder(private val target: (RegisterStatus) -> Unit) : (RegisterStatus) -> Unit {
    override fun invoke(status: RegisterStatus) {
        val result = status
        target(result)
    }
}
