/*
 * Wraps a ServiceConfigSource as a suspending function; each invocation calls loadConfiguration on
 * it.
 */
package auth.session

import r10.one.auth.ServiceConfigSource
import r10.one.auth.ServiceConfiguration

class AuthSuspendReference(private val receiver: ServiceConfigSource) : suspend () -> ServiceConfiguration {

    override suspend fun invoke() = receiver.loadConfiguration()
}
