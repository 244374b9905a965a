/*
 * Holds a listener list together with an optional RecomposeScope and a replaceable lock object.
 */
package app.ui

class ListenerRegistry<T> {

    var snapshot: androidx.compose.runtime.RecomposeScope? = null

    var lock: Any = Any()

    val listeners = ArrayList<T>()
}
