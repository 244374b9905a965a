/*
 * Wraps a mutable list of warnings, each made of a title, a text and an optional URL.
 */
package app.itemdetail

import java.io.Serializable

data class Warnings(
  val warnings: ArrayList<Warning>
) {
  data class Warning(
    val title: String,
    val text: String,
    val url: String?
  ) : Serializable
}
