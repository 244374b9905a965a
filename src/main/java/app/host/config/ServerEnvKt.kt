/*
 * True only when the current host environment's type is Production.
 */
package app.host.config

val ServerEnvHeaderProvider.isTargetHost: Boolean get() = value.hostEnv.hostType == HostType.Production
