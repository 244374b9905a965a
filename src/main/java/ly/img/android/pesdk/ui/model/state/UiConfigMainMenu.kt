/*
 * Holds the main-menu settings of the editor UI: the tool list, the quick-option bar, the
 * single-tool switch and the close-confirmation flag. applyDefaults first rewrites the
 * quick-option bar for non-video editors, then fills an empty tool list with every tool whose
 * ToolType is supported and whose panel class passes ClassChecker.check. It ends with
 * applyInitialTool, which reads the finished list and sets or clears UiStateMenu.mainToolId. A
 * tool list supplied by the caller before applyDefaults is kept as it is, because the default fill
 * only runs while the list is empty.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import ly.img.android.EditorType
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.ui.video_composition.R
import ly.img.android.pesdk.utils.DataSourceArrayList
import ui.items.AdjustmentOption
import ui.items.DefaultIdItem
import ui.items.DefaultImageItem
import ui.items.SelectableImageItem
import ui.items.SpacerItem
import checks.ClassChecker

class UiConfigMainMenu @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel),
  Parcelable {

  val initialToolValue by ValueDelegate<String?>(null, revertStrategy = RevertStrategy.NONE)
  /**
   * A delegated property gets a JVM getter even when private; renaming it keeps it from clashing
   * with the public getToolList() below.
   */
  @get:JvmName("toolListValue")
  private val toolList by ValueDelegate(DataSourceIdItemList<DefaultIdItem>(), revertStrategy = RevertStrategy.NONE)
  /**
   * Defaults to true, so a list with one eligible tool opens that tool directly unless a caller
   * turns this off.
   */
  private val singleToolUse by ValueDelegate(true, revertStrategy = RevertStrategy.NONE)
  val showConfirmCloseDialog by ValueDelegate(true, revertStrategy = RevertStrategy.NONE)

  /**
   * Only these ids can run in single-tool mode; a lone audio, sticker, text, text design or frame
   * tool still shows the main menu.
   */
  private val singleToolIds: Set<String> = setOf(
    "imgly_tool_composition",
    "imgly_tool_trim",
    "imgly_tool_transform",
    "imgly_tool_filter",
    "imgly_tool_adjustment",
    "imgly_tool_focus",
    "imgly_tool_overlay",
    "imgly_tool_brush"
  )

  /**
   * The list starts empty with capacity 0 and is filled by layoutGroups from three groups;
   * applyDefaults may later swap some entries for spacers by index.
   */
  val quickOptionsList by ValueDelegate(DataSourceArrayList<AdjustmentOption>(0).apply {
    SpacerItem.SpacerLayout.layoutGroups(
      this,
      listOf(
        listOf(
          SelectableImageItem(
            type = 4,
            stringId = R.string.pesdk_video_items_premium_title_name,
            ImageSource.create(R.drawable.imgly_icon_pelmera)
          ),
          SelectableImageItem(
            type = 3,
            stringId = R.string.pesdk_settings_audio_title_name,
            ImageSource.create(R.drawable.imgly_icon_mute_unmute)
          ),
        ),
        listOf(
          SelectableImageItem(
            type = 2,
            stringId = R.string.pesdk_settings_audio_title_name,
            ImageSource.create(R.drawable.imgly_icon_play_pause_option)
          ),
        ),
        listOf(
          DefaultImageItem(
            0,
            R.drawable.imgly_icon_option_undo
          ),
          DefaultImageItem(
            1,
            R.drawable.imgly_icon_option_redo
          )
        )
      )
    )
  }, revertStrategy = RevertStrategy.PRIMITIVE)

  /**
   * The checks short-circuit from left to right, so single() is reached only when the size is
   * exactly 1. For example, [imgly_tool_filter] gives true, [imgly_tool_text] gives false, and any
   * two tools give false.
   */
  fun isSingleToolActive() =
    singleToolUse && toolList.size == 1 && toolList.single().key in singleToolIds

  fun applyInitialTool() {
    // The main tool id is set only when exactly one tool is configured, single tool use is on, and
    // that tool's id is in singleToolIds; otherwise it is cleared to null, overwriting any earlier
    // value. The initial tool opens over the main menu (EditorActivity.menuItems).
    getStateOf(UiStateMenu::class).mainToolId =
      if (isSingleToolActive()) toolList.single().key else null

    // The warning is logged only when an initial tool is set while single tool mode is active.
    if (initialToolValue != null && isSingleToolActive()) {
      Log.w(
        "IMG.LY",
        "Initial tool is ignored while in single tool mode"
      )
    }
  }

  /**
   * The order matters: the quick options are edited first, the tool list is filled next, and
   * applyInitialTool runs last because it reads the final list.
   */
  override fun applyDefaults() {
    super.applyDefaults()

    // The mute and play/pause options (ids 3 and 2) are replaced by spacers outside the video editor
    if (getEditorType() != EditorType.VESDK) {
      // Entries are replaced in place and never removed, so the indices stay valid for the whole
      // loop.
      for (index in quickOptionsList.indices) {
        val adjustmentOption = quickOptionsList[index]
        if (adjustmentOption.getAdjustmentOptionId() == 3 || adjustmentOption.getAdjustmentOptionId() == 2) {
          quickOptionsList[index] = SpacerItem()
        }
      }
    }

    // Fill the tool list with the default tools if it is empty
    if (toolList.size == 0) {
      // This flag becomes true only when the composition item was actually added; the trim check
      // below reads it.
      var isComposite = false

      // Add toolPanels if submodule is available via in this order
      if (getEditorType() == EditorType.VESDK) {
        if (supports(ToolType.COMPOSITION)) {
          // The item is appended only if ClassChecker.check returns normally. If it throws
          // NoClassDefFoundError, nothing is added and the flag is set to false.
          isComposite = try {
            ClassChecker.check("ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel")
            toolList += DefaultIdItem(
              "imgly_tool_composition",
              R.string.vesdk_video_composition_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_composition)
            )
            true
          } catch (e: NoClassDefFoundError) {
            false
          }
        }
        // The trim tool is only offered when the composition tool is not
        if (supports(ToolType.TRIM) && !isComposite) {
          try {
            ClassChecker.check("ly.img.android.pesdk.ui.panels.VideoTrimToolPanel")
            toolList += DefaultIdItem(
              "imgly_tool_trim",
              R.string.pesdk_video_trim_title_name,
              ImageSource.create(R.drawable.imgly_icon_tool_trim)
            )
          } catch (e: NoClassDefFoundError) {
          }
        }
        // The title string comes from the audio composition module's R class, so that module's
        // resources must be on the classpath when this line runs.
        if (supports(ToolType.AUDIO)) {
          try {
            ClassChecker.check("ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel")
            toolList += DefaultIdItem(
              "imgly_tool_audio_overlay_options",
              ly.img.android.pesdk.ui.audio_composition.R.string.vesdk_audio_composition_title_name,
              ImageSource.create(R.drawable.imgly_icon_option_audio)
            )
          } catch (e: NoClassDefFoundError) {
          }
        }
      }

      // This block and all blocks after it run for every editor type. For a video editor, these
      // tools are added after the composition or trim and audio tools, and the order of the blocks
      // is the order of the menu.
      if (supports(ToolType.TRANSFORM)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.TransformToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_transform",
            R.string.pesdk_transform_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_transform)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      if (supports(ToolType.FILTER)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.FilterToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_filter",
            R.string.pesdk_filter_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_filter)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      if (supports(ToolType.ADJUSTMENTS)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.AdjustmentToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_adjustment",
            R.string.pesdk_adjustments_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_adjust)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      if (supports(ToolType.FOCUS)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.FocusToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_focus",
            ly.img.android.pesdk.ui.focus.R.string.pesdk_focus_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_focus)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      // Like the text, text design and frame tools after it, the sticker tool is not in
      // singleToolIds, so a list holding only this tool never enters single-tool mode.
      if (supports(ToolType.STICKER)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.StickerToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_sticker_selection",
            ly.img.android.pesdk.ui.sticker.R.string.pesdk_sticker_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_sticker)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      if (supports(ToolType.TEXT)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.TextToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_text",
            R.string.pesdk_text_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_text)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      if (supports(ToolType.TEXT_DESIGN)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.TextDesignToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_text_design",
            R.string.pesdk_text_design_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_text_design)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      if (supports(ToolType.OVERLAY)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.OverlayToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_overlay",
            ly.img.android.pesdk.ui.overlay.R.string.pesdk_overlay_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_overlay)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      if (supports(ToolType.FRAME)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.FrameOptionToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_frame",
            ly.img.android.pesdk.ui.frame.R.string.pesdk_frame_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_frame)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

      if (supports(ToolType.BRUSH)) {
        try {
          ClassChecker.check("ly.img.android.pesdk.ui.panels.BrushToolPanel")
          toolList += DefaultIdItem(
            "imgly_tool_brush",
            R.string.pesdk_brush_title_name,
            ImageSource.create(R.drawable.imgly_icon_tool_brush)
          )
        } catch (e: NoClassDefFoundError) {
        }
      }

    }

    // This runs even when a preset list skipped the default fill, so mainToolId always matches the
    // final list.
    applyInitialTool()
  }

  /**
   * Returning false tells the ImglySettings base that these settings are not persistent.
   */
  override fun isPersistent(): Boolean {
    return false
  }

  /**
   * This is the Java-visible accessor for the private delegated property. Callers that add items
   * before applyDefaults stop the default fill, since it only runs on an empty list.
   */
  fun getToolList() = toolList

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UiConfigMainMenu> = object : Parcelable.Creator<UiConfigMainMenu> {
      // The system uses this when unparcelling; each object is rebuilt through the parcel
      // constructor.
      override fun createFromParcel(source: Parcel): UiConfigMainMenu {
        return UiConfigMainMenu(source)
      }

      // Returns an array of the requested size with every slot null, as Parcelable.Creator
      // requires.
      override fun newArray(size: Int): Array<UiConfigMainMenu?> {
        return arrayOfNulls(size)
      }
    }

    @JvmField
    val defaultToolId = "imgly_tool_transform"
  }

}
