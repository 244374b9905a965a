/*
 * Looks up items at the given index and returns mapper's result for that element. An out-of-range
 * index throws.
 */
package app.mypage

/**
 * 要素 index → 元データ（items配列）→ mapperで変換
 */
internal class IndexedItemMapper(
    private val mapper: (@JvmSuppressWildcards Any) -> Any,
    private val items: Array<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return mapper(items[index])
    }
}
