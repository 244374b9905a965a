/*
 * Each call returns a new empty mutable attribute map; one shared instance is kept.
 */
package http.request

import io.ktor.util.AttributeKey

class AttributeMapFactory : () -> MutableMap<AttributeKey<Any>, Any> {
    override fun invoke(): MutableMap<AttributeKey<Any>, Any> = mutableMapOf()
    companion object { val instance = AttributeMapFactory() }
}
