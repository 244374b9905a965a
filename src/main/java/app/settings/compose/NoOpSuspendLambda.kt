package app.settings.compose

/**
 * Lambda wrapper for no-op suspend function
 */
class NoOpSuspendLambda : suspend (l1.G_2) -> Unit {  override suspend fun invoke(scope: l1.G_2) {} }
