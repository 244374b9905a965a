package registration

import app.cache.auth.AccessTokenScope

class AccessTokenConfigurer(private val owner: AuthSessionManager): Function1<AccessTokenScope, Unit> {
    override fun invoke(config: AccessTokenScope) {
        config.issuer = owner.serverEnvRepository.sourceEnv.hostEnv.issuer
        config.clientId = owner.serverEnvRepository.sourceEnv.hostEnv.clientId
        // Scopes are stored as one comma-separated string; splitting drops duplicates but keeps
        // any surrounding spaces.
        config.scopes = owner.serverEnvRepository.sourceEnv.hostEnv.scopes.split(",").toSet()
    }
}
