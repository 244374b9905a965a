package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.itemdetail.BelongingItem
import jp.co.ixralia.fril.FrilApplication

/**
 * The belongings/HASH_ID/BELONGING_TYPE route (registered in FrilApplication): opens the listing
 * screen filled in from the belonging (the fill-in request takes hash_id, belonging_type and
 * from_ichiba), with the extras AddItemActivity.IntentBuilder.createIntent puts. The Ichiba origin
 * comes from the link's l-id/scid parameters (BelongingItem.BelongingItemFactory). The screen is
 * named by class, so the route works once AddItemActivity is built and declared.
 */
class BelongingsIntentFactory(private val context: Context, app: FrilApplication) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        val (hashId, belongingType) = uri.pathSegments
        val ichibaType = BelongingItem.BelongingItemFactory.fromUri(uri).ichibaType
        return Intent().setClassName(context, "jp.co.ixralia.fril.ui.additem.AddItemActivity").apply {
            putExtra("hash_id", hashId)
            putExtra("belonging_type", belongingType.toIntOrNull())
            putExtra("from_ichiba", ichibaType.id)
            putExtra("screen_path_from", BelongingItem.BelongingItemFactory.toListScreen(ichibaType))
        }
    }
}
