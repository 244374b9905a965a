/*
 * Reads the item at the index, which throws when out of range, then always returns null.
 */
package app.category

/**
 * 인덱스 기반 null 반환
 */
class IndexedNullMapper(
    private val mapper: NullResultLambda,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
