package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.additem.AddItemActivity

/**
 * The post route (registered in FrilApplication): opens the listing screen by its
 * IntentBuilder.createDefaultIntent (opened from elsewhere than the home tab or drawer).
 */
class PostIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = AddItemActivity.IntentBuilder.createDefaultIntent(context)
}
