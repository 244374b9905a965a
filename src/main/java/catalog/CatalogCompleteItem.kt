package catalog

import android.net.Uri

/**
 * One model-number autocomplete suggestion: the query it completes to and the link it opens.
 */
data class CatalogCompleteItem(val uri: Uri, val query: String)
