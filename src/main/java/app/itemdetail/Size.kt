/*
 * Identifies one selectable size by a numeric id and a display name.
 */
package app.itemdetail

data class Size(
  val id: Int,
  val name: String
)
