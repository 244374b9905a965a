package app

import android.content.Intent
import android.net.Uri

/**
 * The item/ID, category/ID, brand/ID and search routes (registered in FrilApplication): the link
 * itself is viewed, so it enters through the launcher, which hands it on to the main screen.
 */
class CatalogIntentFactory : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
}
