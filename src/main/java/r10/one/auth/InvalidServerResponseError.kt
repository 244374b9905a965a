/*
 * NetworkError subclass whose cause defaults to null, so a message alone suffices.
 */
package r10.one.auth

class InvalidServerResponseError(
    message: String,
    cause: Throwable? = null
) : NetworkError(message, cause) {
    constructor(message: String) : this(message, null)
}
