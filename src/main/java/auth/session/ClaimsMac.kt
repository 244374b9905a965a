package auth.session

import app.crypto.box.HmacSha512
import claim.ClaimName
import app.crypto.encoding.Base64Codec
import java.security.Key
import r10.one.auth.idtoken.IDToken

/**
 * Makes a Hash-based Message Authentication Code from this token's [ClaimName]s and [metadataKey].
 *
 * The claim value is taken out of the token; claim values that are missing or not strings
 * appear as "null".
 */
fun IDToken.claimsMac(
    claims: Set<ClaimName>,
    metadataKey: Key
) = claims.joinToString(",") { claim ->

    "$claim:${this.payload[claim.toString()] as? String}"

}.let { hashable ->

    Base64Codec.encode(HmacSha512(metadataKey).authenticate("[$hashable]".toByteArray()))
}
