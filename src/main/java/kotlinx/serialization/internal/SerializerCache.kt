/*
 * Thread-safe cache that computes a serializer once per KClass, keyed by its Java class, and
 * reuses it afterwards.
 */
package kotlinx.serialization.internal

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

class SerializerCache<T>(compute: (KClass<*>) -> KSerializer<T>) :
        SerializerProvider<T> {

    private val serializerComputer = compute;
    private val cache = ConcurrentHashMap<Class<*>, CachedSerializer<T>>()
    override fun serializerFor(key: KClass<Any>): KSerializer<T> {
        val clazz = key.java
        var cached = cache[clazz]
        if (cached == null) {
            cached = CachedSerializer(serializerComputer(key))
            // Two threads may both compute on a miss; putIfAbsent keeps the first stored entry,
            // and every caller returns that one.
            val tmp = cache.putIfAbsent(clazz, cached)
            if (tmp != null) {
                cached = tmp
            }
        }
        return cached.serializer
    }
}
