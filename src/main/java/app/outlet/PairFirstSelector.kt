/*
 * Selector that returns a pair's first component, so entries can be keyed by their first value.
 */
package app.outlet

class PairFirstSelector<K, V> : (Pair<K, V>) -> Any? {
    override fun invoke(
        e: Pair<K, V>
    ): Any? {
        return e.component1()
    }
}
