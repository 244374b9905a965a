package app.auth.ui

import app.items.SupportOption

/**
 * User actions on the phone number and verification screens; only an option tap carries a payload.
 */
sealed interface PhoneNumberEvent {
    data object SendClickEvent : PhoneNumberEvent

    data object SendPinCodeClickEvent : PhoneNumberEvent

    data object CancelPhoneNumberClickEvent : PhoneNumberEvent

    data object VerifyPhoneNumber : PhoneNumberEvent

    data object VerifyPin : PhoneNumberEvent

    data object ResendCode : PhoneNumberEvent

    /** A tap on one of the support options listed under the form. */
    data class ItemClickEvent internal constructor(internal val item: SupportOption) : PhoneNumberEvent
}
