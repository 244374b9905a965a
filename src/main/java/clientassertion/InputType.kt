package clientassertion

import r10.one.auth.ClientAssertionProvider

/**
 * Collects what a client assertion provider is made of: the service that makes the assertion,
 * its config, and the actions and extra keys of the request and response broadcasts.
 */
class InputType {
    var packageName: String? = null
    var serviceClassName: String? = null
    var config: Map<String, String> = emptyMap()
    var requestAction: String? = null
    var responseAction: String? = null
    var configExtra: String? = null
    var clientAssertionExtra: String? = null

    fun build() = ClientAssertionProvider(
        requireNotNull(packageName) { "packageName" },
        requireNotNull(serviceClassName) { "serviceClassName" },
        config,
        requireNotNull(requestAction) { "requestAction" },
        requireNotNull(responseAction) { "responseAction" },
        requireNotNull(configExtra) { "configExtra" },
        requireNotNull(clientAssertionExtra) { "clientAssertionExtra" }
    )
}
