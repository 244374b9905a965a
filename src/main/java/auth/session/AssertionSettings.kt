/*
 * Mutable holder for an optional assertion provider and allowed-scope set.
 */
package auth.session

import r10.one.auth.ClientAssertionProvider

class AssertionSettings {

    var assertionProvider: ClientAssertionProvider? = null
    var allowedScopes: Set<String>? = null

}
