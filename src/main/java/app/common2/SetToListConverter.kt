/*
 * Saves a MutableOrderedSet as a plain list, the counterpart of ListToSetConverter.
 */
package app.common2

import androidx.compose.runtime.saveable.SaverScope

class SetToListConverter : (SaverScope, MutableOrderedSet<*>) -> Any {
  override fun invoke(p1: SaverScope, p2: MutableOrderedSet<*>): Any {
    return p2.toList()
  }
}
