package app.mypage

/**
 * index から items の要素を取り出し mapper で変換する
 */
internal class ItemMapper(
    private val mapper: @JvmSuppressWildcards ItemKeySelector,
    private val items: Array<Any>
) : (Int) -> Any {
    /**
     * index must lie within items, otherwise the array access throws before mapper runs.
     */
    override fun invoke(index: Int): Any {
        return mapper(items[index])
    }
}
