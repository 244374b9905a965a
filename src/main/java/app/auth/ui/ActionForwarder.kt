/*
 * Wraps each SupportOption click in a PhoneNumberEvent.ItemClickEvent and hands it to the target.
 */
package app.auth.ui

import app.items.SupportOption

internal class ActionForwarder(private val target: (PhoneNumberEvent) -> Unit) : (SupportOption) -> Unit {
    override fun invoke(support: SupportOption) {
        val event = PhoneNumberEvent.ItemClickEvent(support)
        target(event)
    }
}
