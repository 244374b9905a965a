/*
 * Names one size type and holds its mutable list of sizes.
 */
package app.itemdetail

data class SizeType(
  val name: String,
  val sizes: ArrayList<Size>
)
