/*
 * Wraps a list and a mapping function so that calling it with an index returns the mapped item at
 * that position.
 */
package app.category

/**
 * 인덱스 기반 아이템 변환
 */
class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
