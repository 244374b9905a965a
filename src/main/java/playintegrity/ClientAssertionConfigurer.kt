/*
 * Fills an InputType builder with the package name, the service class name, the request and
 * response action names, the extra names and a single timeout config entry.
 */
package playintegrity

import clientassertion.InputType

class ClientAssertionConfigurer(
    val serviceName: String,
    val timeoutMillis: Int
) : Function1<InputType, Unit> {
    override fun invoke(builder: InputType): Unit {
        // The package name is taken from serviceName rather than a fixed value.
        builder.packageName = serviceName
        builder.serviceClassName = "r10.one.auth.assertions.playintegrity.PlayIntegrityClientAssertionService"
        // Because timeoutMillis passes through toUInt, a negative value such as -1 is written as
        // "4294967295".
        builder.config = mapOf(
            "timeout" to timeoutMillis.toUInt().toString(),
        )
        builder.requestAction = "r10.one.auth.assertions.playintegrity.action.request"
        builder.responseAction = "r10.one.auth.assertions.playintegrity.action.response"
        builder.configExtra = "r10.one.auth.assertions.playintegrity.extra.config"
        builder.clientAssertionExtra = "r10.one.auth.assertions.playintegrity.extra.client_assertion"
    }
}
