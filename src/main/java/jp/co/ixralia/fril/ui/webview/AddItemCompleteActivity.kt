/*
 * Hosts a Compose screen: onCreate sets the activity's content to AddItemCompleteContent, passing
 * the activity itself, inside AppTheme's themed wrapper.
 */
package jp.co.ixralia.fril.ui.webview

import android.os.Bundle
import androidx.activity.compose.setContent
import app.webview.di.HiltAddItemCompleteActivity
import app.theme.AppTheme

class AddItemCompleteActivity : HiltAddItemCompleteActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      AppTheme.ThemedContent {
        AddItemCompleteContent(this)
      }
    }
  }
}
