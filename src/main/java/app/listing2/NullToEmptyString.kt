/*
 * Maps a Category to its name, or to an empty string when the name is null.
 */
package app.listing2

import app.itemdetail.Category

object NullToEmptyString : Function1<Category, String> {
  override operator fun invoke(category: Category): String = category.name ?: ""
}
