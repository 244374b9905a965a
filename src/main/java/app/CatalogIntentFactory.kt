package app

import android.content.Intent
import android.net.Uri

/**
 * The item/ID, category/ID, brand/ID and search routes (registered in FrilApplication): the link
 * itself is viewed: item detail or the search results take it by their intent filters.
 */
class CatalogIntentFactory : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
}
