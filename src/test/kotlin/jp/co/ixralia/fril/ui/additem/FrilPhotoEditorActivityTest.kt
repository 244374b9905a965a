package jp.co.ixralia.fril.ui.additem

import android.app.Activity
import android.net.Uri
import app.imagepicker.PhotoEditorContract
import jp.co.ixralia.fril.R
import ly.img.android.AppEnvironment
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.widgets.HorizontalListView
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
    fun theListingsEditorContractOpensTheEditorOnItsMainMenuAndReadsTheCancelBack() {
        val app = RuntimeEnvironment.getApplication()
        AppEnvironment.context = app
        val contract = PhotoEditorContract()
        val source = Uri.parse("file:///photos/source.jpg")
        val intent = contract.createIntent(app, PhotoEditorContract.PhotoEditorParams(2, source, Uri.parse("file:///photos/edited.jpg")))
        assertEquals(FrilPhotoEditorActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(FrilPhotoEditorActivity::class.java, intent).setup().get()
        val stateHandler = activity.getStateHandler()
        assertTrue(stateHandler.getStateOf(UiStateMenu::class.java).currentPanel is MenuToolPanel)
        assertEquals(source, stateHandler.getStateOf(LoadSettings::class.java).source)
        assertEquals(
            listOf("imgly_tool_brush", "imgly_tool_transform", "imgly_tool_text", "imgly_tool_filter", "imgly_tool_adjustment"),
            stateHandler.getStateOf(UiConfigMainMenu::class.java).getToolList().map { it.key }
        )
        // The main menu panel shows in the editor's root view with the five tools.
        assertEquals(5, activity.findViewById<HorizontalListView>(R.id.mainList)!!.adapter!!.itemCount)

        activity.finishWithResult()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent) as EditorSDKResult
        assertEquals(EditorSDKResult.Status.CANCELED, result.resultStatus)
        assertEquals(2, result.intent.getIntExtra("extra_photo_editor_file_index", -1))
    }

    @Test
    fun anEditorThatEndsWithoutAResultIntentReadsAsCancelled() {
        val result = PhotoEditorContract().parseResult(Activity.RESULT_CANCELED, null) as EditorSDKResult
        assertEquals(EditorSDKResult.Status.CANCELED, result.resultStatus)
    }
}
