/*
 * Sets up the image picker screen as Compose content, wrapping ImagePickerContent in the app theme
 * and handing it this activity.
 */
package jp.co.ixralia.fril.ui.gallery

import android.os.Bundle
import androidx.activity.compose.setContent
import imagepicker.ImagePickerBaseActivity
import app.theme.AppTheme.ThemedContent

class ImagePickerActivity : ImagePickerBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedContent {
                ImagePickerContent(this@ImagePickerActivity)
            }
        }
    }
}
