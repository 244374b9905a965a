/*
 * Fills an access-token scope with the issuer, client id and scopes taken from the owner's current
 * host environment.
 */
package registration

import app.cache.auth.AccessTokenScope

class AccessTokenConfigurer(private val owner: AuthSessionManager): Function1<AccessTokenScope, Unit> {
    override fun invoke(config: AccessTokenScope) {
        config.issuer = owner.serverEnvRepository.value.hostEnv.idSdkBaseUrl
        config.clientId = owner.serverEnvRepository.value.hostEnv.idSdkClientId
        // A comma list such as "a,b,a" becomes the set {a, b}; spaces around items are kept.
        config.scopes = owner.serverEnvRepository.value.hostEnv.idSdkScope.split(",").toSet()
    }
}
