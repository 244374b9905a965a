/*
 * Sets the auth client's service URL and service id from the owner's current host environment.
 */
package registration

import r10.one.auth.AuthClient

class ClientConfigurer(private val owner: AuthSessionManager) : Function1<AuthClient, Unit> {
    override fun invoke(options: AuthClient) {
        options.serviceUrl = owner.serverEnvRepository.value.hostEnv.idSdkServiceUrl
        options.serviceId = owner.serverEnvRepository.value.hostEnv.idSdkService
    }
}
