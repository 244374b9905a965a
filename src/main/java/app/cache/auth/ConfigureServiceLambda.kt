/*
 * Copies the service value from a ConfigHolder into a given ValueHolder when invoked.
 */
package app.cache.auth

import auth.session.ValueHolder

class ConfigureServiceLambda internal constructor(private val config: ConfigHolder) : (ValueHolder) -> Unit {
    override fun invoke(value: ValueHolder) {
        value.service = config.service
    }
}
