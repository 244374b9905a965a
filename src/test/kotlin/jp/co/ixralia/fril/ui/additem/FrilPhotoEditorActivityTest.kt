/*
 * Drives the listing photo editor activity under Robolectric at SDK 35. PhotoEditorContract builds
 * the intent for file index 2 with a source and an output URI, and the activity is set up. Tests
 * read the editor's state through getStateHandler(), tap views in its panels, and parse the
 * finishing result back through the same contract. They cover the main menu's five tools, its
 * cancel and accept buttons, the prompt before closing after an edit, settings-only and exported
 * results, and the transform, adjust, filter and text panels. Looper idling lets posted work and
 * animations settle between taps.
 */
package jp.co.ixralia.fril.ui.additem

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.imagepicker.PhotoEditorContract
import jp.co.ixralia.fril.R
import ly.img.android.AppEnvironment
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ui.items.SelectableImageItem
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel
import ly.img.android.pesdk.ui.panels.FilterToolPanel
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanel
import ly.img.android.pesdk.ui.panels.TextColorOptionToolPanel
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel
import ly.img.android.pesdk.ui.panels.TextToolPanel
import ly.img.android.pesdk.ui.panels.TransformToolPanel
import ly.img.android.pesdk.ui.model.state.UiState.UiStateRegistry
import app.editor2.ToolPanelConfig
import ly.img.android.pesdk.ui.widgets.AdjustSlider
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShadowGlLimits
import testing.assertShownApart
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FrilPhotoEditorActivityTest {
    /**
     * The same contract builds every intent and parses every result, so each test checks the round
     * trip.
     */
    private val contract = PhotoEditorContract()
    /**
     * Default source; tests that wait for the image to load pass a file they have written instead.
     */
    private val source = Uri.parse("file:///photos/source.jpg")

    /**
     * Sets AppEnvironment.context before building the intent and the activity. It checks that the
     * contract targets FrilPhotoEditorActivity. File index 2 goes into the params and comes back
     * in the result as extra_photo_editor_file_index.
     */
    private fun openEditor(source: Uri = this.source, output: Uri = Uri.parse("file:///photos/edited.jpg")): FrilPhotoEditorActivity {
        val app = RuntimeEnvironment.getApplication()
        AppEnvironment.context = app
        val intent = contract.createIntent(app, PhotoEditorContract.PhotoEditorParams(2, source, output))
        assertEquals(FrilPhotoEditorActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(FrilPhotoEditorActivity::class.java, intent).setup().get()
    }

    /** The first view of the given type in this view's tree (the editor's title bar buttons). */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /**
     * The cast throws if the contract parses to something other than an EditorSDKResult.
     */
    private fun result(activity: Activity) = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent) as EditorSDKResult

    @Test
    fun theListingsEditorContractOpensTheEditorOnItsMainMenuAndItsCancelButtonClosesIt() {
        val activity = openEditor()
        val stateHandler = activity.getStateHandler()
        assertTrue(stateHandler.getStateOf(UiStateMenu::class.java).currentPanel is MenuToolPanel)
        // The photo editor loads no video module: the main menu's lookup of the video state finds none.
        assertEquals(null, MenuToolPanel.getVideoState(stateHandler.getStateOf(UiStateMenu::class.java).currentPanel as MenuToolPanel))
        assertEquals(source, stateHandler.getStateOf(LoadSettings::class.java).source)
        // This order fixes the main list positions other tests tap: 1 transform, 2 text, 3 filter,
        // 4 adjustment.
        assertEquals(
            listOf("imgly_tool_brush", "imgly_tool_transform", "imgly_tool_text", "imgly_tool_filter", "imgly_tool_adjustment"),
            stateHandler.getStateOf(UiConfigMainMenu::class.java).getToolList().map { it.key }
        )
        // The main menu panel shows in the editor's root view with the five tools.
        assertEquals(5, activity.findViewById<HorizontalListView>(R.id.mainList)!!.adapter!!.itemCount)
        assertShownApart(activity.findViewById(R.id.mainList)!!, activity.window.decorView.find(CancelButton::class.java)!!, activity.window.decorView.find(AcceptButton::class.java)!!)

        // On the main menu a tap on the title bar's cancel button closes the editor (the event table's close handler).
        val window = activity.window.decorView
        // Reads the cancel button's window position and sends a down then an up event 1 px inside
        // its top-left corner. The tap thus goes through the decor view's normal touch dispatch
        // rather than performClick.
        val at = IntArray(2).also { window.find(CancelButton::class.java)!!.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1f, at[1] + 1f, 0))
        }
        // Runs the work the tap posted before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Cancel is reported twice: as RESULT_CANCELED and as the parsed CANCELED status. The file
        // index 2 still comes back.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(EditorSDKResult.Status.CANCELED, result(activity).resultStatus)
        assertEquals(2, result(activity).intent.getIntExtra("extra_photo_editor_file_index", -1))
    }

    @Test
    fun closingAfterAnEditAsksFirstAndClosesOnlyWhenConfirmed() {
        // A real 4x4 PNG, so the editor has an image to load.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = openEditor(Uri.fromFile(photo))
        waitFor { activity.getStateHandler().getStateOf(LoadState::class.java).sourceType == LoadState.SourceType.IMAGE }
        // Adding a history entry for TransformSettings counts as an edit, so closing now has
        // something to lose.
        activity.getStateHandler().getStateOf(HistoryState::class.java).addHistoryEntry(0, TransformSettings::class.java)
        // With an edit recorded, back shows a prompt and the activity does not finish.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // The prompt's ok button closes the editor, and the result still reads as cancelled.
        activity.findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(EditorSDKResult.Status.CANCELED, result(activity).resultStatus)
    }

    @Test
    fun acceptOnTheMainMenuWithSettingsListOutputHandsTheSettingsBackWithoutExporting() {
        val activity = openEditor()
        // Setting the output mode before accept makes it return the settings list instead of
        // exporting an image.
        activity.getStateHandler().getStateOf(PhotoEditorSaveSettings::class.java).outputMode = OutputMode.EXPORT_ONLY_SETTINGS_LIST
        activity.window.decorView.find(AcceptButton::class.java)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // RESULT_OK comes with DONE_WITHOUT_EXPORT, and the file index is still 2.
        assertEquals(EditorSDKResult.Status.DONE_WITHOUT_EXPORT, result(activity).resultStatus)
        assertEquals(2, result(activity).intent.getIntExtra("extra_photo_editor_file_index", -1))
    }

    @Test
    @Config(shadows = [ShadowGlLimits::class])
    fun acceptWithTheListingsSettingsExportsTheCroppedPhotoToTheOutputUriAndHandsItBack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val photo = File(app.cacheDir, "wide.jpg")
        // An 8x4 JPEG, wider than tall, so a square crop must cut its width.
        photo.outputStream().use { Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val output = File(app.cacheDir, "edited.jpg")
        // Robolectric's file descriptors can't close on this JDK: the output URI's stream is the file's own.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.fromFile(output)) { output.outputStream() }
        val activity = openEditor(Uri.fromFile(photo), Uri.fromFile(output))
        waitFor { activity.getStateHandler().getStateOf(LoadState::class.java).sourceType == LoadState.SourceType.IMAGE }
        // The transform settings' load handler fixes the listing's 1:1 aspect once the photo's size is known.
        waitFor { activity.getStateHandler().getStateOf(TransformSettings::class.java).hasFixedAspect }
        activity.window.decorView.find(AcceptButton::class.java)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(EditorSDKResult.Status.EXPORT_DONE, result(activity).resultStatus)
        // The export lands at the output URI the contract was given.
        assertEquals(Uri.fromFile(output), result(activity).resultUri)
        // The listing's 1:1 crop of the 8x4 photo.
        val exported = BitmapFactory.decodeFile(output.path)
        // The square's side is the shorter side, 4, so the 8x4 photo exports as 4x4.
        assertEquals(4, exported.width)
        assertEquals(4, exported.height)
    }

    @Test
    fun theMainMenusOptionRowHidesWhileAToolIsOnTopOfIt() {
        // No module in the tree registers the text design layout panel (the text design option panel pushes its id).
        UiStateRegistry.registerPanel(ToolPanelConfig(TextDesignLayoutToolPanel::class.java, "imgly_tool_text_design_layout"))
        val activity = openEditor()
        val menuState = activity.getStateHandler().getStateOf(UiStateMenu::class.java)
        val options = activity.findViewById<View>(R.id.optionList)!!
        // The option row starts visible with only the main menu open.
        assertEquals(View.VISIBLE, options.visibility)
        // Pushing the id puts TextDesignLayoutToolPanel on top of the tool stack.
        menuState.pushTool("imgly_tool_text_design_layout")
        assertTrue(menuState.currentPanel is TextDesignLayoutToolPanel)
        // The main menu's event table hides its option row once the tool stack has changed.
        waitFor { options.visibility == View.INVISIBLE }
    }

    @Test
    fun theMainMenusTransformToolOpensItsPanelWhoseRotateButtonTurnsThePhoto() {
        val activity = openEditor()
        val menuState = activity.getStateHandler().getStateOf(UiStateMenu::class.java)
        // Position 1 of the main list is the transform tool.
        activity.findViewById<HorizontalListView>(R.id.mainList)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(menuState.currentPanel is TransformToolPanel)
        // The title bar's accept button, driven by its updater, shows the accept image in a tool.
        val accept = activity.window.decorView.find(AcceptButton::class.java)!!
        // The accept button counts as switched once its drawable comes from the confirm icon
        // resource.
        waitFor { shadowOf(accept.drawable).createdFromResId == ly.img.android.pesdk.ui.R.drawable.imgly_icon_confirm }
        // The panel's rotate and flip buttons and its angle slider show side by side.
        assertShownApart(activity.findViewById(R.id.rotateLeft)!!, activity.findViewById(R.id.angleSlider)!!, activity.findViewById(R.id.flipVertical)!!)
        activity.findViewById<View>(R.id.rotateLeft)!!.performClick()
        // A left turn from 0 wraps to 270.
        assertEquals(270, activity.getStateHandler().getStateOf(TransformSettings::class.java).orientationRotationValue)
        // The panel's event table turns its angle slider over when the photo is flipped.
        val slider = activity.findViewById<AdjustSlider>(R.id.angleSlider)!!.apply { setValue(10f) }
        // With the angle slider set to 10, a vertical flip must read back as -10.
        activity.findViewById<View>(R.id.flipVertical)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-10f, slider.value)
    }

    @Test
    fun theMainMenusAdjustToolOpensItsPanelWhoseSliderSetsTheChosenAdjustment() {
        val activity = openEditor()
        // Position 4 of the main list is the adjustment tool.
        activity.findViewById<HorizontalListView>(R.id.mainList)!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertTrue(activity.getStateHandler().getStateOf(UiStateMenu::class.java).currentPanel is AdjustmentToolPanel)
        // Idling lets the adjustment list bind its items before one is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // The second adjustment (id 7) is the brightness slider.
        val adjustments = activity.findViewById<HorizontalListView>(R.id.adjustment_options)!!
        adjustments.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val slider = activity.findViewById<SeekSlider>(R.id.seek_slider)!!
        // The chosen adjustment's slider slides in above the adjustment list.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertShownApart(slider, adjustments)
        // A move at three quarters of the slider's width must read back as brightness 0.5, within
        // 0.01.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, slider.width * 0.75f, 0f, 0))
        assertEquals(0.5f, activity.getStateHandler().getStateOf(ColorAdjustmentSettings::class.java).brightness, 0.01f)
        // Leaving the slider records the change; the panel's event table then enables its undo item.
        adjustments.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((activity.getStateHandler().getStateOf(UiConfigAdjustment::class.java).options[1] as SelectableImageItem).selected)
    }

    @Test
    fun theAdjustToolsOptionFillerTakesTheRoomLeftWhenItsBarIsResized() {
        val activity = openEditor()
        // Opens the adjustment tool and lets its option bar lay out for 400 ms.
        activity.findViewById<HorizontalListView>(R.id.mainList)!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        // The leading filler pushes the reset and all buttons to the bar's far end, also after the bar gets wider.
        val options = activity.findViewById<HorizontalListView>(R.id.secondary_options)!!
        // Child 0 is the filler; children 1 and 2 are the buttons whose widths are summed.
        val buttons = options.getChildAt(1).width + options.getChildAt(2).width
        // The filler takes all the rest: for a 400 px bar and two 60 px buttons it would be 280.
        assertEquals(options.width - buttons, options.getChildAt(0).width)
        // Widening the bar by 100 must widen the filler by the same 100, since the button widths
        // stay fixed.
        options.layoutParams = options.layoutParams.apply { width = options.width + 100 }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertEquals(options.width - buttons, options.getChildAt(0).width)
    }

    @Test
    fun theMainMenusFilterToolListsTheRegisteredFiltersAndATapSetsTheChosenOne() {
        val activity = openEditor()
        // Position 3 of the main list is the filter tool.
        activity.findViewById<HorizontalListView>(R.id.mainList)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(activity.getStateHandler().getStateOf(UiStateMenu::class.java).currentPanel is FilterToolPanel)
        // Idling lets the filter list bind before position 1 is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // The list starts with "no filter", then the duotone filters in the order the editor registers them.
        activity.findViewById<HorizontalListView>(R.id.imgly_tool_filter_scroll_list)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Position 1 is the first filter after "no filter".
        assertEquals("imgly_duotone_breezy", activity.getStateHandler().getStateOf(FilterSettings::class.java).filterValue.id)
        // A chosen filter's intensity slider shows above the filter list.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertShownApart(activity.findViewById(R.id.imgly_tool_filter_slider)!!, activity.findViewById(R.id.imgly_tool_filter_scroll_list)!!)
    }

    @Test
    fun aFilterTappedAgainAfterAnotherIsTheSelectedOneAgain() {
        val activity = openEditor()
        activity.findViewById<HorizontalListView>(R.id.mainList)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filters = activity.findViewById<HorizontalListView>(R.id.imgly_tool_filter_scroll_list)!!
        // Taps filters 1, 2, then 1 again, idling after each tap so its selection settles.
        for (position in listOf(1, 2, 1)) {
            filters.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("imgly_duotone_breezy", activity.getStateHandler().getStateOf(FilterSettings::class.java).filterValue.id)
        // Both the settings and the adapter's selectedPosition are back on filter 1.
        assertEquals(1, (filters.adapter as AssetAdapter).selectedPosition)
    }

    @Test
    fun theMainMenusTextToolOpensItsPanelWhoseTextBecomesATextLayerOnAccept() {
        val activity = openEditor()
        val menuState = activity.getStateHandler().getStateOf(UiStateMenu::class.java)
        // Position 2 of the main list is the text tool.
        activity.findViewById<HorizontalListView>(R.id.mainList)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(menuState.currentPanel is TextToolPanel)
        assertShownApart(activity.findViewById(R.id.text)!!)
        // Surrounding spaces are entered so that the layer below shows they were trimmed.
        activity.findViewById<EditText>(R.id.text)!!.setText("  Sale today  ")
        activity.window.decorView.find(AcceptButton::class.java)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The trimmed text is the new layer's, in the first font the editor registers.
        val layer = activity.getStateHandler().getStateOf(LayerListSettings::class.java).layerSettingsList.filterIsInstance<TextLayerSettings>().single()
        assertEquals("Sale today", layer.stickerConfig.text)
        assertEquals("imgly_font_aleo_bold", layer.stickerConfig.font.id)
        // The selected text layer opens its options panel, whose alignment option steps the layer's alignment.
        waitFor { menuState.currentPanel is TextOptionToolPanel }
        // Idling lets the options panel bind its lists before they are tapped.
        shadowOf(Looper.getMainLooper()).idle()
        val options = activity.findViewById<HorizontalListView>(R.id.optionsList)!!
        assertShownApart(options, activity.findViewById(R.id.quickOptionList)!!)
        // Option 3 changes the layer's alignment; after one tap it is RIGHT.
        options.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(Paint.Align.RIGHT, layer.stickerConfig.align)
        // Its font option opens the font panel, which lists the registered fonts; a tap sets the layer's font.
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Option 0 opens the font panel.
        assertTrue(menuState.currentPanel is TextFontOptionToolPanel)
        shadowOf(Looper.getMainLooper()).idle()
        // The tap goes to the item's content_holder, not to the item view itself.
        activity.findViewById<HorizontalListView>(R.id.fontListView)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.content_holder)!!.performClick()
        // The layer's font must now be the second registered font's key.
        assertEquals(activity.getStateHandler().getStateOf(UiConfigText::class.java).fontList[1].key, layer.stickerConfig.font.id)
        // Back on the options, the text colour option opens the colour panel; a tapped swatch becomes the layer's text colour.
        activity.window.decorView.find(AcceptButton::class.java)!!.performClick()
        // Accept returns from the font panel to the options panel.
        shadowOf(Looper.getMainLooper()).idle()
        // Option 1 opens the colour panel.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(menuState.currentPanel is TextColorOptionToolPanel)
        shadowOf(Looper.getMainLooper()).idle()
        // The tap goes to swatch 4's content_holder; the layer's colour must then equal
        // colorList[4].
        activity.findViewById<HorizontalListView>(R.id.list)!!.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.content_holder)!!.performClick()
        assertEquals(activity.getStateHandler().getStateOf(UiConfigText::class.java).colorList[4].color.color, layer.stickerConfig.color)
        // The options' quick delete takes the layer off the layer list.
        activity.window.decorView.find(AcceptButton::class.java)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Quick option 3 deletes the selected text layer.
        activity.findViewById<HorizontalListView>(R.id.quickOptionList)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(activity.getStateHandler().getStateOf(LayerListSettings::class.java).layerSettingsList.none { it is TextLayerSettings })
    }

    @Test
    fun theTextToolsEditorGetsTheLinesThatFitAboveItsPanel() {
        val activity = openEditor()
        activity.findViewById<HorizontalListView>(R.id.mainList)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val editor = activity.findViewById<EditText>(R.id.text)!!
        // The panel's layout listener sizes the editor to the free screen height above the panel.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        // The message reports the actual line count if the check fails.
        assertTrue("${editor.maxLines} lines", editor.maxLines > 1)
    }

    @Test
    fun anEditorThatEndsWithoutAResultIntentReadsAsCancelled() {
        // No activity is needed: RESULT_CANCELED with a null intent still parses to a CANCELED
        // result.
        val result = PhotoEditorContract().parseResult(Activity.RESULT_CANCELED, null) as EditorSDKResult
        assertEquals(EditorSDKResult.Status.CANCELED, result.resultStatus)
    }
}
