package catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One model-number (catalog) search hit; a listing carries it as its source.
 */
@Parcelize
data class CatalogItem(
  val catalogCode: String,
  val title: String,
  val imageUrl: String?,
  val secondary: String?,
  val productNo: String?,
) : Parcelable
