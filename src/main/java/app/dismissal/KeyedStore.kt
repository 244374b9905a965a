/*
 * Holds an insertion-ordered map of untyped keys and values.
 */
package app.dismissal

class KeyedStore {

    val entries: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
}
