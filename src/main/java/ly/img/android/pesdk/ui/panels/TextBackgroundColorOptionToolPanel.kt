package ly.img.android.pesdk.ui.panels

import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ui.items.ColorItem2

/**
 * The text options panel's background colour tool (`imgly_tool_text_background_color`), written
 * from its caller: it sets the selected text layer's background colour from the text config's colours.
 */
@Keep
open class TextBackgroundColorOptionToolPanel(stateHandler: StateHandler) : AbstractTextToolPanel(stateHandler) {
    override fun getColor(): Int = currentTextLayerSettings?.stickerConfig?.backgroundColor ?: textConfig.defaultMaxFontSize

    override fun setColor(color: Int) {
        currentTextLayerSettings?.apply {
            stickerConfig.backgroundColor = color
            dispatchEvent("TextLayerSettings.CONFIG", false)
        }
        saveLocalState()
    }

    override fun getColorList(): ArrayList<ColorItem2> = textConfig.colorList
}
