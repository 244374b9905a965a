/*
 * Base for text tool panels: just before attaching it takes the layer selected in the layer list,
 * keeping it only when that layer is a TextLayerSettings, and on detach it drops that reference
 * again. Subclasses can therefore read currentTextLayerSettings only between preAttach and
 * onDetached.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiStateText

abstract class AbstractTextToolPanel(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {

    val textConfig = stateHandler[UiConfigText::class] as UiConfigText
    val uiStateText = stateHandler[UiStateText::class] as UiStateText
    private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class] as LayerListSettings
    /**
     * Null while detached or when the selected layer is not a text layer; only this class assigns
     * it.
     */
    var currentTextLayerSettings: TextLayerSettings? = null
        private set

    override fun getHistoryLevel(): Int = -2

    override fun getHistorySettings(): Array<Class<out Settings>> = arrayOf(
        LayerListSettings::class.java
    )

    override fun onDetached() {
        super.onDetached()
        currentTextLayerSettings = null
    }

    override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)
        val layerSettings = (layerListSettings.selectedLayer as? TextLayerSettings)
        currentTextLayerSettings = layerSettings
    }

}
