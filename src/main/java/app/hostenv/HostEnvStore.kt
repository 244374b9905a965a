package app.hostenv

import android.content.Context
import app.host.config.HostEnv

/**
 * Holds the host settings that the build starts with, beside the application context they belong
 * to.
 */
class HostEnvStore(val context: Context, val hostEnv: HostEnv)
