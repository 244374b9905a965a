/*
 * Keeps the id of the current tool and two registries shared by every instance: one of title
 * strings and one that maps tool ids to panel classes. The companion's init block fills the panel
 * registry once, when the companion is initialized. After that, any lookup through
 * UiState.panelRegistry finds the nine built-in panels. UiStateRegistry adds an entry to one of
 * these registries and returns that registry.
 */
package ly.img.android.pesdk.ui.model.state

import app.editor2.StringResourceConfig
import app.editor2.ToolPanelConfig
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel
import ly.img.android.pesdk.ui.panels.FilterToolPanel
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel
import ly.img.android.pesdk.ui.panels.TextBackgroundColorOptionToolPanel
import ly.img.android.pesdk.ui.panels.TextColorOptionToolPanel
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel
import ly.img.android.pesdk.ui.panels.TextToolPanel
import ly.img.android.pesdk.ui.panels.TransformToolPanel
import registry.AssetRegistry

class UiState : ImglyState() {
    @JvmField
    var currentToolId: String? = null

    /**
     * Both methods add to the companion's shared registries, not to a per-instance copy. They
     * return that registry so more calls can be chained on it.
     */
    object UiStateRegistry {
        @JvmStatic
        fun registerTitle(title: StringResourceConfig): AssetRegistry<StringResourceConfig> {
            titleRegistry.add(title)
            return titleRegistry
        }

        @JvmStatic
        fun registerPanel(panel: ToolPanelConfig): AssetRegistry<ToolPanelConfig> {
            panelRegistry.add(panel)
            return panelRegistry
        }
    }

    companion object {
        @JvmField
        val titleRegistry = AssetRegistry(StringResourceConfig::class.java)

        @JvmField
        val panelRegistry = AssetRegistry(ToolPanelConfig::class.java)

        /**
         * Runs once, when the companion is initialized. UiStateMenu.selectTool and pushTool look
         * up these ids, and an id that is not registered here makes them fall back to resetToRoot.
         */
        init {
            // The main menu is the root of every tool stack (UiStateMenu.menuToolId).
            UiStateRegistry.registerPanel(ToolPanelConfig(MenuToolPanel::class.java, "imgly_tool_mainmenu"))
            // The main menu's tool items (UiConfigMainMenu pairs each id with its panel class).
            UiStateRegistry.registerPanel(ToolPanelConfig(TransformToolPanel::class.java, "imgly_tool_transform"))
            UiStateRegistry.registerPanel(ToolPanelConfig(AdjustmentToolPanel::class.java, "imgly_tool_adjustment"))
            UiStateRegistry.registerPanel(ToolPanelConfig(TextToolPanel::class.java, "imgly_tool_text"))
            UiStateRegistry.registerPanel(ToolPanelConfig(FilterToolPanel::class.java, "imgly_tool_filter"))
            // A selected text layer's tool (its layer name).
            UiStateRegistry.registerPanel(ToolPanelConfig(TextOptionToolPanel::class.java, "imgly_tool_text_options"))
            // The text options panel's tools (the ids its options push).
            UiStateRegistry.registerPanel(ToolPanelConfig(TextFontOptionToolPanel::class.java, "imgly_tool_text_font"))
            UiStateRegistry.registerPanel(ToolPanelConfig(TextColorOptionToolPanel::class.java, "imgly_tool_text_foreground_color"))
            UiStateRegistry.registerPanel(ToolPanelConfig(TextBackgroundColorOptionToolPanel::class.java, "imgly_tool_text_background_color"))
        }
    }
}
