package settings

import app.env.ServerEnvRepository
import user.UserRegistry

class SessionSettingsRepository(
    private val serverEnvRepository: ServerEnvRepository,
    private val userRegistry: UserRegistry,
)
