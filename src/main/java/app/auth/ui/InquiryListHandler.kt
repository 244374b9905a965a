/*
 * Turns an item-list selection into a PinCodeAction.SupportOptionSelected event and forwards it to
 * onSelect.
 */
package app.auth.ui

import app.items.SupportOption

class InquiryListHandler(private val onSelect: (PinCodeAction) -> Unit) :
    (SupportOption) -> Unit {
    override fun invoke(option: SupportOption) {
        onSelect(PinCodeAction.SupportOptionSelected(option))
    }
}
