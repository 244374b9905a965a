/*
 * Wraps a gender callback as a function object that forwards each call unchanged.
 */
package app.auth.ui

import app.auth2.Gender

internal class ActionInvoker(private val onAction: (Gender) -> Unit) : (Gender) -> Unit {
    override fun invoke(gender: Gender) {
        onAction(gender)
    }
}
