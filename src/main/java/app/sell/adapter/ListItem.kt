/*
 * Serializable list rows holding either a display unit with a mutable selected flag (type 0) or a
 * stock-keeping unit (type 1).
 */
package app.sell.adapter

import app.itemdetail.StockDisplayUnit
import app.itemdetail.StockKeepingUnit
import java.io.Serializable

abstract class ListItem(val type: Int) : Serializable {

  class DisplayItem(val stockDisplayItem: StockDisplayUnit) : ListItem(SELLABLE) {
    var selected: Boolean = false
  }

  class SkuItem(val stockKeepingUnit: StockKeepingUnit) : ListItem(OPTION)

  companion object {
    private const val SELLABLE = 0
    private const val OPTION = 1
  }
}
