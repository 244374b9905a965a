/*
 * Holds one album's id, name, cover thumbnail and modification value, plus an image count that
 * starts at 1 and can be changed.
 */
package app.itemdetail

import android.net.Uri

data class AlbumData(
  val id: Long,
  val name: String,
  val thumbnailUri: Uri,
  val dateModified: Int,
  var imageCount: Int = 1)
