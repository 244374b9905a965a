package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.itemdetail.ScreenPath

/**
 * The post route (registered in FrilApplication): opens the listing screen as its
 * IntentBuilder.createDefaultIntent does (opened from elsewhere than the home tab or drawer). The
 * screen is named by class, so the route works once AddItemActivity is built and declared.
 */
class PostIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.additem.AddItemActivity")
            .putExtra("screen_path_from", ScreenPath.Other)
}
