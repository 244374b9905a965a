/*
 * Selector that returns null for any item, used where no key or content type is wanted.
 */
package app.outlet

object NullKeySelector : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
