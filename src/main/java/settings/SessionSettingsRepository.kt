package settings

import app.env.ServerEnvRepository
import user.UserRegistry

/**
 * The sign-in session's settings for the current server env and user.
 */
class SessionSettingsRepository(
    private val serverEnvRepository: ServerEnvRepository,
    private val userRegistry: UserRegistry,
)
