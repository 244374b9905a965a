package ly.img.android.pesdk.ui.panels

import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ui.items.ColorItem2

/**
 * The text options panel's text colour tool (`imgly_tool_text_foreground_color`), written from its
 * caller: it sets the selected text layer's colour from the text config's colours.
 */
@Keep
open class TextColorOptionToolPanel(stateHandler: StateHandler) : AbstractTextToolPanel(stateHandler) {
    override fun getColor(): Int = currentTextLayerSettings?.stickerConfig?.color ?: textConfig.defaultMinFontSize

    override fun setColor(color: Int) {
        currentTextLayerSettings?.apply {
            stickerConfig.color = color
            dispatchEvent("TextLayerSettings.CONFIG", false)
        }
        saveLocalState()
    }

    override fun getColorList(): ArrayList<ColorItem2> = textConfig.colorList
}
