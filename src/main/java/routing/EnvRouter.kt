package routing

import app.env.ServerEnvRepository

/**
 * Routes to the server env that the server env repository holds.
 */
class EnvRouter(private val serverEnvRepository: ServerEnvRepository)
