/*
 * Drives the option bar for the selected text layer: onAttached reads that layer's alignment and
 * colours, writes them into the option items from UiConfigText, keeps references to the colour and
 * alignment items, and fills two horizontal lists. Clicks from both lists arrive in onItemClick,
 * which opens sub-tools or changes the layer directly, then records history through saveLocalState
 * or saveEndState. refresh and updateOptionValues copy the layer's current values back into the
 * shared items, while updateUndoRedo and updateQuickOptionsEnabled change the quick items'
 * selected state. The lateinit views, adapters and list are set only in onAttached, so every other
 * member that reads them must run after it.
 */
package ly.img.android.pesdk.ui.panels

import jp.co.ixralia.fril.R

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateText
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.ViewVisibilityListener
import ui.items.AdjustmentOption
import items.AlignOption
import items.ColorOption
import ui.items.IconOptionItem
import ui.items.SelectableImageItem

/**
 * Acts as the click listener for both adapters it creates, so both lists send their item clicks to
 * onItemClick.
 */
open class TextOptionToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler), AssetAdapter.OnItemClickListener<AdapterItem> {
    /**
     * Null when no layer is selected or the selected layer is not a text layer. Every use goes
     * through a safe call, so layer edits then do nothing.
     */
    private var textLayerSettings: TextLayerSettings? = null

    /**
     * These three point at items inside configText.optionList. Changing one and passing it to
     * listAdapter.updateItem redraws that entry in place.
     */
    private var alignOption: AlignOption? = null
    private var foregroundColorOption: ColorOption? = null
    private var backgroundColorOption: ColorOption? = null
    /**
     * Taken from configText in onAttached. updateUndoRedo and updateQuickOptionsEnabled throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var quickOptionList: DataSourceArrayList<AdjustmentOption>
    private lateinit var optionsListView: HorizontalListView
    lateinit var quickOptionListView: HorizontalListView
    private lateinit var listAdapter: AssetAdapter
    private lateinit var quickListAdapter: AssetAdapter

    private val layerListSettings = stateHandler.getSettings(LayerListSettings::class.java)
    private val configText = stateHandler.getSettings(UiConfigText::class.java)
    private val textState = stateHandler.getStateOf(UiStateText::class.java)

    /**
     * Cycled by option 5 in the order LEFT, CENTER, RIGHT, then back to LEFT.
     */
    private var alignment = Paint.Align.LEFT
    private var foregroundColor = configText.defaultMinFontSize
    private var backgroundColor = configText.defaultMaxFontSize

    /**
     * Fades the whole panel out and moves it down by the options list's height, so optionsListView
     * must already be set by onAttached.
     */
    final override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(panelView, "translationY", 0f, optionsListView.height.toFloat())
            )
            addListener(ViewVisibilityListener(panelView))
            duration = 300L
        }
    }

    /**
     * Animates the two lists rather than panelView, each sliding up from its own height while
     * fading in.
     */
    final override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(optionsListView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(optionsListView, "translationY", optionsListView.height.toFloat(), 0f),
                ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.height.toFloat(), 0f)
            )
            addListener(ViewVisibilityListener(optionsListView, quickOptionListView))
            duration = 300L
        }
    }

    /**
     * Panel history covers only LayerListSettings, which holds the layer order, the selection and
     * the text layers themselves.
     */
    final override fun getHistorySettings(): Array<Class<out Settings>> {
        return arrayOf(LayerListSettings::class.java)
    }

    final override fun getLayoutResource(): Int {
        return R.layout.imgly_view_panel_text_option
    }

    final override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        // The as? cast gives null for non-text layers, and the fallbacks below then apply.
        textLayerSettings = layerListSettings.selectedLayer as? TextLayerSettings
        val textConfig = textLayerSettings?.stickerConfig
        alignment = textConfig?.align ?: Paint.Align.LEFT
        foregroundColor = textConfig?.color ?: configText.defaultMinFontSize
        backgroundColor = textConfig?.backgroundColor ?: configText.defaultMaxFontSize
        val adjustmentList = configText.optionList

        // First pass: writes the layer's values into the shared option items, so the list opens
        // showing them. An item whose id matches but whose type does not fit the cast is skipped
        // without error.
        for (adjustmentOption in adjustmentList) {
            when (adjustmentOption.adjustmentOptionId) {
                3 -> {
                    (adjustmentOption as? ColorOption)?.color = foregroundColor
                }
                4 -> {
                    (adjustmentOption as? ColorOption)?.color = backgroundColor
                }
                5 -> {
                    (adjustmentOption as? AlignOption)?.align = alignment
                }
            }
        }

        // Second pass: keeps references only to IconOptionItem entries. The later steps update
        // these references, not the list positions.
        for (adjustmentOption in adjustmentList) {
            if (adjustmentOption is IconOptionItem) {
                when (adjustmentOption.adjustmentOptionId) {
                    3 -> {
                        foregroundColorOption = adjustmentOption as? ColorOption
                    }
                    4 -> {
                        backgroundColorOption = adjustmentOption as? ColorOption
                    }
                    5 -> {
                        alignOption = adjustmentOption as? AlignOption
                    }
                }
            }
        }

        listAdapter = AssetAdapter().apply {
            setItems(adjustmentList)
            onItemClickListener = this@TextOptionToolPanel
        }
        // The !! throws NullPointerException if the layout has no optionsList view.
        optionsListView = panelView.findViewById<HorizontalListView>(R.id.optionsList)!!.apply {
            adapter = listAdapter
        }

        quickOptionListView = panelView.findViewById<HorizontalListView>(R.id.quickOptionList)!!
        quickListAdapter = AssetAdapter().apply {
            // Quick option list held by the text UI config
            quickOptionList = configText.quickOptionList
            setItems(quickOptionList)
            onItemClickListener = this@TextOptionToolPanel
        }
        quickOptionListView.adapter = quickListAdapter
    }

    final override fun onBeforeDetach(panelView: View, revertChanges: Boolean): Int {
        // Deactivates the text layer before the base class performs its detach handling.
        textLayerSettings?.setActive(false, true)
        return super.onBeforeDetach(panelView, revertChanges)
    }

    final override fun onDetached() {
        textLayerSettings = null
    }

    final override fun onItemClick(item: AdapterItem) {
        // The cast throws ClassCastException for any item that is not an AdjustmentOption. Ids not
        // listed below do nothing.
        when ((item as AdjustmentOption).adjustmentOptionId) {
            // Saves state and then clears the selection before opening the text tool. Option 1
            // opens the same tool but keeps the current layer selected.
            0 -> {
                saveLocalState()
                layerListSettings.setSelectedLayer(null)
                menuState.pushTool("imgly_tool_text")
            }
            1 -> {
                menuState.pushTool("imgly_tool_text")
            }
            2 -> {
                saveLocalState()
                menuState.pushTool("imgly_tool_text_font")
            }
            3 -> {
                saveLocalState()
                menuState.pushTool("imgly_tool_text_foreground_color")
            }
            4 -> {
                menuState.pushTool("imgly_tool_text_background_color")
            }
            5 -> {
                // Example: if the alignment is CENTER, one click makes it RIGHT and the next makes
                // it LEFT.
                alignment = when (alignment) {
                    Paint.Align.LEFT -> Paint.Align.CENTER
                    Paint.Align.CENTER -> Paint.Align.RIGHT
                    Paint.Align.RIGHT -> Paint.Align.LEFT
                }
                alignOption?.apply {
                    align = alignment
                    listAdapter.updateItem(this)
                }
                // The new alignment goes to three places: the layer config, a CONFIG event so the
                // layer redraws, and UiStateText, so the panel's field, the layer and the text UI
                // state all agree.
                textLayerSettings?.stickerConfig?.align = alignment
                textLayerSettings?.dispatchEvent("TextLayerSettings.CONFIG", false)
                textState.alignment = alignment
            }
            6 -> {
                textLayerSettings?.flipHorizontal()
                saveLocalState()
            }
            7 -> {
                textLayerSettings?.flipVertical()
                saveLocalState()
            }
            8 -> {
                // Does nothing when no text layer is attached, and then no state is saved.
                textLayerSettings?.apply {
                    layerListSettings.bringToFront(this)
                    saveLocalState()
                }
            }
            9 -> {
                textLayerSettings?.apply {
                    layerListSettings.removeLayer(this)
                    // Deleting the layer records history with saveEndState, unlike the other edits
                    // here, which use saveLocalState.
                    saveEndState()
                }
            }
            10 -> {
                textLayerSettings?.apply {
                    // Sets the layer's rotation to the negative of the image rotation. For
                    // example, a TransformSettings rotation of 90 gives a rotationValue of -90.
                    rotationValue = -this@TextOptionToolPanel.stateHandler.getSettings(TransformSettings::class.java).rotation
                    // Both change notices are sent so that listeners for position and for
                    // placement are told about the new rotation.
                    notifyChanged("SpriteLayer.POSITION")
                    notifyChanged("SpriteLayer.PLACEMENT_INVALID")
                }
                // Runs even without a text layer, unlike options 8 and 9, which save only inside
                // their safe call.
                saveLocalState()
            }
            11 -> {
                undo()
            }
            12 -> {
                redo()
            }
            13 -> {
                saveLocalState()
                menuState.pushTool("imgly_tool_sprite_duration")
            }
        }
    }

    final override fun refresh() {
        // Reads the selection again, because the selected layer may have changed while the panel
        // was open.
        textLayerSettings = layerListSettings.selectedLayer as? TextLayerSettings
        updateOptionValues()
    }

    val menuState: UiStateMenu
        get() = stateHandler.getStateOf(UiStateMenu::class.java)

    /**
     * Called with the current HistoryState, then sets selected on the undo and redo quick items
     * from canUndo(1) and canRedo(1).
     */
    fun updateUndoRedo(historyState: HistoryState) {
        for (item in quickOptionList) {
            if (item is SelectableImageItem) {
                if (item.type == 12 || item.type == 11) {
                    // Option 12 is marked selected when HistoryState.canRedo(1) holds, and option 11
                    // when HistoryState.canUndo(1) holds. Every selectable item is refreshed, not only
                    // these two.
                    item.selected = item.type == 12 && historyState.canRedo(1) || item.type == 11 && historyState.canUndo(1)
                }
                quickListAdapter.updateItem(item)
            }
        }
    }

    /**
     * Only item type 8 gets a new selected value here. The other selectable items are only
     * redrawn.
     */
    fun updateQuickOptionsEnabled() {
        for (item in quickOptionList) {
            if (item is SelectableImageItem) {
                if (item.type == 8) {
                    // Option 8 is shown selected when LayerListSettings.isTopLayer returns false for the
                    // current layer.
                    item.selected = !layerListSettings.isTopLayer(layerListSettings.selectedLayer)
                }
                quickListAdapter.updateItem(item)
            }
        }
    }

    /**
     * Does nothing when there is no text layer or it has no sticker config. Otherwise it copies
     * the colours and alignment into the items stored by onAttached.
     */
    fun updateOptionValues() {
        val spriteLayerConfig = textLayerSettings?.stickerConfig
        if (spriteLayerConfig != null) {
            foregroundColorOption?.apply {
                color = spriteLayerConfig.color
                listAdapter.updateItem(this)
            }
            backgroundColorOption?.apply {
                color = spriteLayerConfig.backgroundColor
                listAdapter.updateItem(this)
            }
            alignOption?.apply {
                align = spriteLayerConfig.align
                listAdapter.updateItem(this)
            }
        }
    }
}
