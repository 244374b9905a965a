package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.model.state.UiStateObviLix
import ui.items.ColorItem2

/**
 * The tool panel that is shown if a [ObviLixLayerSettings] is selected
 * and the color of this text should be changed
 */
@Keep
open class ObviLixColorToolPanel(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {
  private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]
  private val obviLixConfig: UiConfigObviLix = stateHandler[UiConfigObviLix::class]
  private val obviLixUiState: UiStateObviLix = stateHandler[UiStateObviLix::class]

  private var currentObviLixLayerSettings: ObviLixLayerSettings? = null

  /**
   * With no text design layer selected, the picker shows transparent.
   */
  override fun getColor() = currentObviLixLayerSettings?.textColor
    ?: Color.TRANSPARENT

  /**
   * This panel keeps its own history level, -2, apart from the menu's level 0.
   */
  override fun getHistoryLevel() = -2

  override fun setColor(@ColorInt color: Int) {
    // Stores the color in the UI state as well, so it remains as the last picked color even when
    // no layer is selected.
    obviLixUiState.textColor = color
    currentObviLixLayerSettings?.textColor = color
    saveLocalState()
  }

  override fun getColorList(): java.util.ArrayList<ColorItem2> {
    return obviLixConfig.colorListValue2
  }

  override fun getHistorySettings(): Array<Class<out Settings>> =
    arrayOf(LayerListSettings::class.java)

  override fun preAttach(context: Context?, view: View) {
    super.preAttach(context, view)

    // Read before attaching so getColor returns the layer's color during setup; anything that is
    // not a text design layer gives null.
    currentObviLixLayerSettings = layerListSettings.selectedLayer as? ObviLixLayerSettings
  }

  override fun onDetached() {
    super.onDetached()

    // Drops the reference so a later color change cannot write to a layer from an earlier session.
    currentObviLixLayerSettings = null
  }

  companion object {
    /**
     * The ID of this tool panel
     */
    const val TOOL_ID = "imgly_tool_text_design_color"
  }
}
