/*
 * Settles the export format and tracks the state of one save: whether saving is in progress, the
 * chunked saver, the source URI and the completion callback. hasChanges ORs together the enabled
 * flags of a fixed list of settings classes. It also counts the layer list, which can be read only
 * while this state is bound or attached.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import ly.img.android.EditorType
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.backend.operator.rox.saver.ChunkedSaver
import maintenance.MaintenanceScreenState

class EditorSaveState : ImglyState() {

  /**
   * The getter writes its resolved value back into the field, so it resolves AUTO only once. Later
   * changes to LoadState do not affect the format unless it is set back to AUTO.
   */
  var outputType: ExportFormat = ExportFormat.AUTO
    get() {
      var type = field
      if (type == null) {
        type = getStateOf(SaveSettings::class).exportFormat
      }

      // Example: an image source in GIF format gives IMAGE_PNG. A non-image source gives
      // VIDEO_MP4. If isPngImage is true, the result becomes IMAGE_PNG whatever was chosen above.
      if (type == ExportFormat.AUTO) {
        val loadState = getStateOf(LoadState::class.java)
        type = when {
          loadState.sourceType != LoadState.SourceType.IMAGE -> {
            ExportFormat.VIDEO_MP4
          }
          else -> {
            when (loadState.imageFormat) {
              ImageFileFormat.PNG -> ExportFormat.IMAGE_PNG
              ImageFileFormat.GIF -> ExportFormat.IMAGE_PNG
              ImageFileFormat.JPEG -> ExportFormat.IMAGE_JPEG
              else -> ExportFormat.IMAGE_JPEG
            }
          }
        }

        if (getStateOf(EditorShowState::class).isPngImage) {
          type = ExportFormat.IMAGE_PNG
        }
      }

      field = type
      return type
    }

  /**
   * Volatile, so a change made on one thread is visible to reads on other threads.
   */
  @field:Volatile
  var saving: Boolean = false

  var chunkedSaver: ChunkedSaver? = null
  var maintenanceScreenState: MaintenanceScreenState? = null

  var sourceUri: Uri? = null

  /** Told the source and output URIs when the export is done. */
  var callback: ((StateHandler, Uri?, Uri?) -> Unit)? = null

  /**
   * skipTrim leaves TrimSettings out of the check. VideoCompositionSettings counts only in the
   * VESDK editor.
   */
  fun hasChanges(skipTrim: Boolean): Boolean {
    var hasChanges = false

    hasChanges = hasChanges or isSettingEnabled("ly.img.android.pesdk.backend.model.state.TransformSettings")
    hasChanges = hasChanges or isSettingEnabled("ly.img.android.pesdk.backend.model.state.FilterSettings")
    hasChanges = hasChanges or isSettingEnabled("ly.img.android.pesdk.backend.model.state.FocusSettings")
    hasChanges = hasChanges or isSettingEnabled("ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings")
    hasChanges = hasChanges or isSettingEnabled("ly.img.android.pesdk.backend.model.state.AudioOverlaySettings")
    hasChanges = hasChanges or isSettingEnabled("ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings")

    if (getEditorType() == EditorType.VESDK) {
      hasChanges = hasChanges or isSettingEnabled("ly.img.android.pesdk.backend.model.state.VideoCompositionSettings")
    }
    if (!skipTrim) {
      hasChanges = hasChanges or isSettingEnabled("ly.img.android.pesdk.backend.model.state.TrimSettings")
    }

    // Layers only count when this state is bound to a StateHandler.
    val stateHandler = boundObject
    // The throw happens after the enabled checks above, and only when there is neither a bound
    // object nor an attachment.
    if (stateHandler == null && !attached) {
      throw StateObservable.StateUnboundedException()
    }
    // If the handler or the layer list entry is missing, this is null, and the layer list then
    // adds nothing to the result.
    val layerListSettings = (stateHandler as? StateHandler)?.settings?.get(StateHandler.keyOf(LayerListSettings::class.java)) as? ly.img.android.pesdk.backend.model.state.manager.Settings
    hasChanges = hasChanges or (layerListSettings?.isCacheable() == true)
    return hasChanges
  }

}
