package r10.one.auth

import kotlinx.serialization.Serializable

/**
 * A requirement to fulfill to complete authentication.
 */
@Serializable
public class Require(
    /**
     * The claims to provide.
     */
    public val claims: Set<String>? = null
) {
    /**
     * The list of authentication factors to confirm.
     */
    public val factors: Set<String>? = null
}
