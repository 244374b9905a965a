/*
 * Configures and launches a photo editor activity, then reads its result. createIntent builds a
 * DefaultSettingsHolder, sets the main-menu tools, the kept text options, one crop aspect, the
 * input and output URIs and the theme, and passes the holder to EditorActivityContract to build
 * the intent. The image index travels as an intent extra, and the holder is released only after
 * the intent exists. parseResult sends the returned intent back through the same editorContract.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.model2.CropAspectAsset
import registry.AssetRegistry
import editor.activity.EditorActivityContract
import editorsettings.DefaultSettingsHolder
import ui.items.AdjustmentOption
import ui.items.CropItem
import ui.items.CropResetItem
import ui.items.DefaultIdItem
import jp.co.ixralia.fril.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import app.editor.state.SettingsList
import java.util.concurrent.locks.ReentrantLock

/**
 * The input is the PhotoEditorParams below, and the output is whatever editorContract decodes, so
 * callers get an untyped Any?.
 */
class PhotoEditorContract : ActivityResultContract<PhotoEditorContract.PhotoEditorParams, Any?>() {
    /**
     * The one instance serves both createIntent and parseResult, so the intent format and the
     * result decoding come from the same object.
     */
    val editorContract: EditorActivityContract = EditorActivityContract()

    /**
     * Builds a new settings holder on each call, so nothing set here carries over into the next
     * launch.
     */
    override fun createIntent(context: Context, input: PhotoEditorParams): Intent {
        val brushTool: DefaultIdItem = DefaultIdItem("imgly_tool_brush", R.string.imgly_tool_name_brush, ImageSource.create(R.drawable.imgly_icon_tool_brush_76), 0)
        val transformTool: DefaultIdItem = DefaultIdItem("imgly_tool_transform", R.string.imgly_tool_name_transform, ImageSource.create(R.drawable.imgly_icon_tool_transform_76), 0)
        val textTool: DefaultIdItem = DefaultIdItem("imgly_tool_text", R.string.imgly_tool_name_text, ImageSource.create(R.drawable.imgly_icon_tool_text_76), 0)
        val filterTool: DefaultIdItem = DefaultIdItem("imgly_tool_filter", R.string.imgly_tool_name_filter, ImageSource.create(R.drawable.imgly_icon_tool_filter_76), 0)
        val adjustTool: DefaultIdItem = DefaultIdItem("imgly_tool_adjustment", R.string.imgly_tool_name_adjust, ImageSource.create(R.drawable.imgly_icon_tool_adjust_76), 0)
        val tools: List<DefaultIdItem> = listOf(brushTool, transformTool, textTool, filterTool, adjustTool)

        // Build settings
        val defaultSettingsHolder: SettingsList = DefaultSettingsHolder(true)

        /* * * * START OF SETTINGS * * * */
        val uiConfigText: UiConfigText = defaultSettingsHolder.obtainState(UiConfigText::class.java) as UiConfigText
        val optionList = uiConfigText.optionList
        val keptOptions = ArrayList<Any?>()
        for (next in uiConfigText.optionList as Iterable<Any?>) {
            // Keeps an option only if its adjustmentOptionId is 2, 3, 4 or 5. For example, options
            // with ids 1, 3 and 6 leave only the id 3 option.
            if ((next as AdjustmentOption).adjustmentOptionId == 2 || next.adjustmentOptionId == 3 || next.adjustmentOptionId == 4 || next.adjustmentOptionId == 5) {
                keptOptions.add(next)
            }
        }
        // Replaces the option list with the filtered copy. Both loops read optionList before this write,
        // so none of them sees a partly replaced list.
        optionList.setAll(keptOptions as List<AdjustmentOption>)

        val uiConfigMainMenu: UiConfigMainMenu = defaultSettingsHolder.obtainState(UiConfigMainMenu::class.java) as UiConfigMainMenu
        // Replaces the tool list with a copy of the five items, so later changes to tools do not
        // reach the menu.
        uiConfigMainMenu.getToolList().setAll(ArrayList(tools))
        uiConfigMainMenu.isSingleToolActive()

        val uiConfigAspect: UiConfigAspect = defaultSettingsHolder.obtainState(UiConfigAspect::class.java) as UiConfigAspect
        uiConfigAspect.aspectItems.setAll(listOf(CropResetItem(), CropItem("my_crop_1_1", null, null)))

        val loadSettings: LoadSettings = defaultSettingsHolder.obtainState(LoadSettings::class.java) as LoadSettings
        // The editor loads its image from the caller's inputUri.
        loadSettings.source = input.inputUri

        val photoEditorSaveSettings: SaveSettings = defaultSettingsHolder.obtainState(PhotoEditorSaveSettings::class.java) as PhotoEditorSaveSettings
        // USER_URI goes together with the outputUri set next, so the result is written to a URI
        // the caller chose.
        photoEditorSaveSettings.outputTypeValue = OutputType.USER_URI
        photoEditorSaveSettings.outputUri = input.outputUri

        val uiConfigTheme: UiConfigTheme = defaultSettingsHolder.obtainState(UiConfigTheme::class.java) as UiConfigTheme
        uiConfigTheme.themeSettings.setValue(uiConfigTheme, UiConfigTheme::theme, R.style.PhotoEditor_Theme_Dark)
        
        val assetConfig: AssetConfig = defaultSettingsHolder.obtainState(AssetConfig::class.java) as AssetConfig
        val assetRegistry: AssetRegistry<CropAspectAsset> = assetConfig.getAssetCollection(CropAspectAsset::class.java)
        val lock: ReentrantLock = assetRegistry.lock
        // The registry is cleared while its own lock is held, which drops any crop aspects
        // registered before.
        lock.lock()
        assetRegistry.clear()
        lock.unlock()

        assetRegistry.add(CropAspectAsset("my_crop_1_1", 1, 1))
        /* * * * END OF SETTINGS * * * */
        val it: Intent = editorContract.createIntent(context, defaultSettingsHolder)
            .putExtra("extra_photo_editor_file_index", input.imageIndex)
        // Comes after createIntent has already read the holder.
        defaultSettingsHolder.release()
        return it
    }

    /**
     * resultCode is not checked; everything is left to resultFromIntent, including the case of a
     * null intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return editorContract.resultFromIntent(intent)
    }
    /**
     * imageIndex is sent back to the editor as the "extra_photo_editor_file_index" extra, and the
     * two URIs set the load source and the save target.
     */
    data class PhotoEditorParams(val imageIndex: Int, val inputUri: Uri, val outputUri: Uri)
}
