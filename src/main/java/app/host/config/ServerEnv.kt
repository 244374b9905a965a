/*
 * Immutable snapshot of the dev and canary header values and the host environment.
 */
package app.host.config

data class ServerEnv(
    val devServerEnv: String,
    val hostEnv: HostEnv,
    val canaryServerEnv: String,
)
