/*
 * Groups size types under an id and name; EMPTY is the all-defaults group, which is hidden and has
 * no types.
 */
package app.itemdetail

data class SizeGroup(
  val id: Int = 0,
  val name: String? = null,
  val isHidden: Boolean = true,
  val sizeTypes: List<SizeType> = emptyList()
) {

  companion object {
    val EMPTY = SizeGroup()
  }
}
