/*
 * Adapts an element callback to an index callback: it reads the element at the index and returns
 * the dispatcher's result; an index outside the list throws.
 */
package app.ui.compose

import app.itemdetail.StockDisplayUnit

/**
 * 特定位置の要素の特定のプロパティを取得するためのラムダ
 * @param mapper 要素に適用する[ListLambdaDispatcher]
 * @param items 中身を取得する要素
 */
internal class ItemAtIndexLambda(
    private val mapper: ListLambdaDispatcher,
    private val items: List<StockDisplayUnit>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = mapper.invoke(items[index])
}
