package auth.session

import r10.one.auth.ClientAssertionProvider

/**
 * The parts of a session request that the app sets before it builds one.
 */
class SessionRequestBuilder {
    var scope: Set<String>? = null
    var clientAssertionProvider: ClientAssertionProvider? = null
}
