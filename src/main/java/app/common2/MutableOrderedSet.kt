/*
 * Implements MutableSet on the keys of a Compose SnapshotStateMap, so reads and writes go through
 * snapshot state and Compose can observe them. Adding writes a Unit value into the map; every
 * other operation goes to the map's key view.
 */
package app.common2

import androidx.compose.runtime.snapshots.SnapshotStateMap

class MutableOrderedSet<T>(private val map: SnapshotStateMap<T, Unit> = SnapshotStateMap()) : MutableSet<T> {
  private val backing: MutableSet<T> = map.keys

  override val size: Int
    get() = backing.size

  override fun isEmpty(): Boolean = backing.isEmpty()

  override fun iterator(): MutableIterator<T> = backing.iterator()

  /**
   * A duplicate returns false without writing to the map.
   */
  override fun add(element: T): Boolean {
    if (map.containsKey(element)) return false
    map[element] = Unit
    return true
  }

  override fun addAll(elements: Collection<T>): Boolean {
    var any = false
    for (elem in elements) {
      if (add(elem)) any = true
    }
    return any
  }

  override fun clear() = backing.clear()

  override fun remove(element: T): Boolean = backing.remove(element)

  override fun removeAll(elements: Collection<T>): Boolean = backing.removeAll(elements)

  override fun retainAll(elements: Collection<T>): Boolean = backing.retainAll(elements)

  override fun contains(element: T): Boolean = element in backing

  override fun containsAll(elements: Collection<T>): Boolean = backing.containsAll(elements)
}
