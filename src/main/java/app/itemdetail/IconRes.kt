/*
 * Wraps a drawable resource id in typed variants, so code can tell primary, secondary and plain
 * icons apart; Primary and Secondary each have a DEFAULT icon.
 */
package app.itemdetail

import jp.co.ixralia.fril.R

sealed class IconRes(val resId: Int) {

  class Primary(resId: Int) : IconRes(resId) {

    companion object {
      val DEFAULT = Primary(R.drawable.ic_smart_toy)
    }
  }

  class Secondary(resId: Int) : IconRes(resId) {

    companion object {
      val DEFAULT = Secondary(R.drawable.ic_ban_filled)
    }
  }

  class Plain(resId: Int) : IconRes(resId)
}
