package registration

import r10.one.auth.AuthClient

class ClientConfigurer(private val owner: AuthSessionManager) : Function1<AuthClient, Unit> {
    override fun invoke(options: AuthClient) {
        // Both values come from the current host environment each time the client is configured.
        options.serviceUrl = owner.serverEnvRepository.sourceEnv.hostEnv.serviceUrl
        options.serviceId = owner.serverEnvRepository.sourceEnv.hostEnv.serviceId
    }
}
