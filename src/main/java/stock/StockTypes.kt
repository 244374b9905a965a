package stock

import app.itemdetail.ItemDetail

/**
 * The kind of an item's stock: 1 a plain item (no stock), 2 a display unit whose stock keeping
 * units are chosen from, 3 one stock keeping unit.
 */
object StockTypes {
    fun typeOf(stock: ItemDetail.Stock?): Int = when {
        stock == null -> 1
        stock.stockKeepingUnitId != null -> 3
        else -> 2
    }
}
