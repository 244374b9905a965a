package jp.co.ixralia.fril.ui.additem

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.editor.state.SettingsList
import editor.activity.ActivityHolder
import ly.img.android.AppEnvironment
import ly.img.android.Product
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FrilPhotoEditorActivityTest {
    @Test
    fun theEditorOpensOnItsMainMenuAndHandsTheFileIndexBack() {
        val app = RuntimeEnvironment.getApplication()
        AppEnvironment.context = app
        val settings = SettingsList(Product.PESDK)
        settings.obtainState(LoadSettings::class.java).source = Uri.parse("file:///photos/source.jpg")
        val intent = Intent(app, FrilPhotoEditorActivity::class.java)
            .putExtra(ActivityHolder.ExtraKey.SETTINGS_LIST.name, Bundle().apply { putParcelable("BUNDLE", settings) })
            .putExtra("extra_photo_editor_file_index", 2)

        val activity = Robolectric.buildActivity(FrilPhotoEditorActivity::class.java, intent).setup().get()
        assertTrue(activity.getStateHandler().getStateOf(UiStateMenu::class.java).currentPanel is MenuToolPanel)

        activity.finishWithResult()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("extra_photo_editor_file_index", -1))
    }
}
