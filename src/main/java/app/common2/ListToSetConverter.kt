/*
 * Turns a List into a MutableOrderedSet; any other argument fails the cast.
 */
package app.common2

class ListToSetConverter : (Any) -> Any {
  override fun invoke(p1: Any): Any {
    return MutableOrderedSet<Any?>().apply {
      addAll(arrayOf<Any?>())
      addAll(p1 as List<*>)
    }
  }
}
