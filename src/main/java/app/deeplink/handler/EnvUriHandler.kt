package app.deeplink.handler

import android.content.Context
import app.host.config.ServerEnvHeaderProvider

/**
 * Opens links that depend on the server environment (the point app's barcode screen); holds the
 * application context and the environment that the links are built from.
 */
class EnvUriHandler(
    val application: Context,
    val serverEnvRepository: ServerEnvHeaderProvider,
)
