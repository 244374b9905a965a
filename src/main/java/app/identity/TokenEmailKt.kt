package app.identity

import claim.ClaimName
import r10.one.auth.idtoken.IDToken

fun IDToken.toEmail(): Email? {
    // Returns null when there is no payload or the email claim is missing or not a string; a
    // missing verified claim counts as false.
    return payload()?.let { payload ->
        Email(
            payload.claims()[ClaimName.EMAIL.toString()] as? String ?: return@let null,
            payload.claims()[ClaimName.EMAIL_VERIFIED.toString()] as? Boolean ?: false
        )
    }
}
