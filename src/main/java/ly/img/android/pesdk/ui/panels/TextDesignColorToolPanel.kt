package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign
import ui.items.ColorItem2

/**
 * The tool panel that is shown if a [TextDesignLayerSettings] is selected
 * and the color of this text should be changed
 */
@Keep
open class TextDesignColorToolPanel(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {
  private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]
  private val textDesignConfig: UiConfigTextDesign = stateHandler[UiConfigTextDesign::class]
  private val textDesignUiState: UiStateTextDesign = stateHandler[UiStateTextDesign::class]

  private var currentTextDesignLayerSettings: TextDesignLayerSettings? = null

  /**
   * With no text design layer selected, the picker shows transparent.
   */
  override fun getColor() = currentTextDesignLayerSettings?.textColor
    ?: Color.TRANSPARENT

  /**
   * This panel keeps its own history level, -2, apart from the menu's level 0.
   */
  override fun getHistoryLevel() = -2

  override fun setColor(@ColorInt color: Int) {
    // Stores the color in the UI state as well, so it remains as the last picked color even when
    // no layer is selected.
    textDesignUiState.textColor = color
    currentTextDesignLayerSettings?.textColor = color
    saveLocalState()
  }

  override fun getColorList(): java.util.ArrayList<ColorItem2> {
    return textDesignConfig.colorListValue2
  }

  override fun getHistorySettings(): Array<Class<out Settings>> =
    arrayOf(LayerListSettings::class.java)

  override fun preAttach(context: Context?, view: View) {
    super.preAttach(context, view)

    // Read before attaching so getColor returns the layer's color during setup; anything that is
    // not a text design layer gives null.
    currentTextDesignLayerSettings = layerListSettings.selectedLayer as? TextDesignLayerSettings
  }

  override fun onDetached() {
    super.onDetached()

    // Drops the reference so a later color change cannot write to a layer from an earlier session.
    currentTextDesignLayerSettings = null
  }

  companion object {
    /**
     * The ID of this tool panel
     */
    const val TOOL_ID = "imgly_tool_text_design_color"
  }
}
