/*
 * Abstracts string key-value storage with lookup, write, listing and removal.
 */
package auth.session

interface SessionStore {

    fun get(key: String): String?

    fun put(key: String, value: String)

    fun keys(): Set<String>

    fun remove(key: String)

    companion object
}
