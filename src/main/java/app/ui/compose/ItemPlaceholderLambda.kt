package app.ui.compose

import app.itemdetail.StockDisplayUnit

/**
 * [LazyListScope]の[LazyListScope.items]のcontentTypeを生成するためのラムダ
 * @param noOp 要素からcontentTypeを返すラムダ(常に null)
 * @param items 中身を取得する要素
 */
internal class ItemPlaceholderLambda(
    private val noOp: NoOpLambda,
    private val items: List<StockDisplayUnit>,
) : (Int) -> Any? {
    /**
     * Looks up the item only to pass it to noOp, which always yields null.
     */
    override fun invoke(index: Int): Any? = noOp(items[index])
}
