/*
 * Network error for too many attempts, optionally wrapping the ktor response exception.
 */
package r10.one.auth

import io.ktor.client.plugins.ResponseException

public class TooManyAttemptsError internal constructor(cause: ResponseException? = null) :
    NetworkError("Request rejected due to too many attempts", cause)
