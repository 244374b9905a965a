package routing

import app.env.ServerEnvRepository

class EnvRouter(private val serverEnvRepository: ServerEnvRepository)
