package app.identity

import claim.ClaimName
import r10.one.auth.idtoken.IDToken

fun IDToken.toEmail(): Email? {
    // Returns null when the email claim is missing or not a string; a
    // missing verified claim counts as false.
    return payload.let { payload ->
        Email(
            payload[ClaimName.EMAIL.toString()] as? String ?: return@let null,
            payload[ClaimName.EMAIL_VERIFIED.toString()] as? Boolean ?: false
        )
    }
}
