package app.exhibit

/**
 * Returns the transformed item at the given index.
 * @param transform creates the result from an item
 * @param items the items to pick from
 */
class ItemIndexMapper(val transform: (Any?) -> Any?, val items: List<Any?>):(Int) -> Any? {
	/**
	 * An index outside items throws IndexOutOfBoundsException.
	 */
	override fun invoke(p1: Int): Any? {
		val item = items[p1]
		return transform(item)
	}
}
