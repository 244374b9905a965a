package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.itemdetail.BelongingItem
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.additem.AddItemActivity

/**
 * The belongings/HASH_ID/BELONGING_TYPE route (registered in FrilApplication): opens the listing
 * screen filled in from the belonging (the fill-in request takes hash_id, belonging_type and
 * from_ichiba), by AddItemActivity.IntentBuilder.createIntent. The Ichiba origin
 * comes from the link's l-id/scid parameters (BelongingItem.BelongingItemFactory).
 */
class BelongingsIntentFactory(private val context: Context, app: FrilApplication) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        val (hashId, belongingType) = uri.pathSegments
        val ichibaType = BelongingItem.BelongingItemFactory.fromUri(uri).ichibaType
        return AddItemActivity.IntentBuilder.createIntent(context, hashId, belongingType.toIntOrNull(), ichibaType.id,
            BelongingItem.BelongingItemFactory.toListScreen(ichibaType))
    }
}
