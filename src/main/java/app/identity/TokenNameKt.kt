/*
 * Builds a Name from an ID token's name claims. A claim that is missing or not a string becomes
 * null. Given, family and middle names are split on single spaces, so "Ana Maria" becomes ["Ana",
 * "Maria"]. The result is null when all five fields are null.
 */
package app.identity

import claim.ClaimName
import r10.one.auth.idtoken.IDToken

fun IDToken.toName(): Name? {
    return payload.let { payload ->
        Name(
            payload[ClaimName.DISPLAY_NAME.toString()] as? String,
            (payload[ClaimName.GIVEN_NAMES.toString()] as? String)?.split(" "),
            (payload[ClaimName.FAMILY_NAMES.toString()] as? String)?.split(" "),
            (payload[ClaimName.MIDDLE_NAMES.toString()] as? String)?.split(" "),
            payload[ClaimName.PREFERRED_USERNAME.toString()] as? String
        ).takeUnless {
            // An empty string claim still splits into a one-element list, so it counts as present
            // here.
            it.displayName == null &&
                    it.givenNames == null &&
                    it.familyNames == null &&
                    it.middleNames == null &&
                    it.preferredUserName == null
        }
    }
}
