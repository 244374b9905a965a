package auth.integrity

import auth.session.SessionRequestBuilder
import clientassertion.InputType
import playintegrity.ClientAssertionConfigurer

/**
 * Has the token request get its client assertion from the Play Integrity assertion service of the
 * app [packageName].
 */
fun SessionRequestBuilder.usePlayIntegrity(packageName: String, timeout: Int = 10) {
    clientAssertionProvider = InputType().apply(ClientAssertionConfigurer(packageName, timeout)).build()
}
