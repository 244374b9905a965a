/*
 * Looks up values by Definition key in a map held in a volatile field.
 */
package app.cache2

import eventbus2.Definition

class MapHolder<K : Any, V : Any> {
    @Volatile
    private var current: Map<Definition<*>, Any?> = emptyMap()

    fun find(key: Definition<*>): Any? = current[key]
}
