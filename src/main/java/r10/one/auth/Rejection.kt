package r10.one.auth

import kotlinx.serialization.Serializable

/**
 * The server rejected the authentication.
 *
 * The rejection optionally carries the list of requirements the client has to satisfy to be
 * accepted.
 */
@Serializable(with = RejectionSerializer::class)
public class Rejection(public val requires: List<Require>? = null)
