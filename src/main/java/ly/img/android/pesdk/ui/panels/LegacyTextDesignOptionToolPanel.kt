package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import app.text.design.TextLayoutDesign
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.ViewVisibilityListener
import ui.items.AdjustmentOption
import ui.items.SelectableImageItem
import ui.items.TextDesignItem
import items.TextDesignInvertOption

/**
 * The option tool panel for TextDesign.
 */
open class LegacyTextDesignOptionToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

  private val layerListSettings: LayerListSettings = stateHandler.getStateOf(LayerListSettings::class.java)
  private val textDesignConfig: UiConfigTextDesign = stateHandler.getStateOf(UiConfigTextDesign::class.java)
  private val assetConfig: AssetConfig = stateHandler.getStateOf(AssetConfig::class.java)
  private val textDesignUiState: UiStateTextDesign = stateHandler.getStateOf(UiStateTextDesign::class.java)

  /**
   * Undo and redo for this panel cover only the layer list, since every edit here changes a text
   * design layer held in that list.
   */
  final override fun getHistorySettings(): Array<Class<out Settings>> = arrayOf(LayerListSettings::class.java)

  final override fun getLayoutResource() = R.layout.imgly_panel_tool_text_design_options

  private var textDesignSettings: TextDesignLayerSettings? = null

  private lateinit var mainList: HorizontalListView
  @JvmField
  var optionList: HorizontalListView? = null
  private lateinit var designItems: DataSourceIdItemList<TextDesignItem>
  private lateinit var mainAdapter: AssetAdapter
  private var options: DataSourceArrayList<AdjustmentOption>? = null
  private lateinit var optionAdapter: AssetAdapter

  /**
   * Slides the whole panel down by the main list's height while fading it out, so mainList must
   * already be attached and laid out when this runs.
   */
  final override fun createExitAnimator(view: View): Animator {
    val set = AnimatorSet()
    set.playTogether(
      ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
      ObjectAnimator.ofFloat(view, "translationY", 0f, mainList.height.toFloat())
    )
    set.addListener(ViewVisibilityListener(view))
    set.duration = 300
    return set
  }

  /**
   * Animates the two lists directly instead of the passed view; optionList is force-unwrapped
   * here, so this throws if the layout has no optionList.
   */
  final override fun createShowAnimator(view: View): Animator {
    val set = AnimatorSet()
    set.playTogether(
      ObjectAnimator.ofFloat(mainList, "alpha", 0f, 1f),
      ObjectAnimator.ofFloat(optionList, "alpha", 0f, 1f),
      ObjectAnimator.ofFloat(mainList, "translationY", mainList.height.toFloat(), 0f),
      ObjectAnimator.ofFloat(optionList, "translationY", optionList!!.height.toFloat(), 0f)
    )
    set.addListener(ViewVisibilityListener(mainList, optionList))
    set.duration = 300
    return set
  }

  final override fun onAttached(context: Context, view: View) {
    super.onAttached(context, view)

    // designItems must be set before setSelection below, because setSelection looks the current
    // design up in this list.
    designItems = textDesignConfig.textDesignList
    mainList = view.findViewById<HorizontalListView>(R.id.mainList)!!
    optionList = view.findViewById(R.id.optionList)

    mainAdapter = AssetAdapter()
    mainAdapter.setItems(designItems)
    mainAdapter.setOnItemClickListener(TextDesignItemClickListener())

    val layerSettings = layerListSettings.selectedLayer
    // textDesignSettings stays null when the selected layer is not a text design, and setSelection
    // then does nothing.
    if (layerSettings is TextDesignLayerSettings) {
      textDesignSettings = layerSettings
    }
    setSelection()

    // The option row is optional in the layout; without it, options stays null and the update
    // methods below skip their loops.
    val optionList = optionList
    if (optionList != null) {
      options = textDesignConfig.quickOptionList
      optionAdapter = AssetAdapter()
      optionAdapter.setItems(options)
      optionAdapter.setOnItemClickListener(OptionClickListener())
      optionList.setAdapter(optionAdapter)
      options?.forEach {
        if (it is TextDesignInvertOption) {
          // The toggle mirrors the layer's inverted flag, which force-unwraps textDesignSettings,
          // so attaching with a non-text-design layer and a toggle in the list throws.
          it.inverted = textDesignSettings!!.isTextDesignInverted
        }
      }
    }

    mainList.setAdapter(mainAdapter)
  }

  final override fun onBeforeDetach(view: View, revertChanges: Boolean): Int {
    // Marks the edited layer inactive before the panel leaves, and only if the selected layer is
    // still a text design.
    currentTextDesignSettings()?.setActive(false, true)

    return super.onBeforeDetach(view, revertChanges)
  }

  final override fun onDetached() {}

  /**
   * @suppress
   */
  final override fun refresh() {
    // A non-text-design selection leaves the previous textDesignSettings and selection in place.
    val layerSettings = layerListSettings.selectedLayer
    if (layerSettings is TextDesignLayerSettings) {
      textDesignSettings = layerSettings
      setSelection()
    }
  }

  fun currentTextDesignSettings(): TextDesignLayerSettings? {
    val layerSettings = layerListSettings.selectedLayer
    if (layerSettings is TextDesignLayerSettings) {
      return layerSettings
    }
    return null
  }

  fun setSelection() {
    textDesignSettings?.let {
      val assetId = it.asset!!.idWithoutVersion
      // Looks up by the id without its version, so any version of the same design marks the same
      // list entry.
      val assetItem: TextDesignItem = designItems.findById(assetId, false)!!
      mainAdapter.setSelection(assetItem)
      mainList.scrollToEntity(assetItem)
    }
  }

  /**
   * This method update the state of undo / redo for the local backups
   */
  fun updateHistoryOptions(state: HistoryState) {
    options?.forEach { option ->
      if (option is SelectableImageItem) {
        // Type 4 is redo and type 3 is undo, both at history level 1, which holds this panel's
        // local states; other types keep their selected flag but are still redrawn.
        if (option.type == 4 || option.type == 3) {
          option.selected = (
            option.type == 4 && state.canRedo(
              1
            )
              || option.type == 3 && state.canUndo(
              1
            )
          )
        }
        optionAdapter.updateItem(option)
      }
    }
  }

  /**
   * This method update the state of the move to top button
   */
  fun updateStateOptions() {
    options?.forEach { option ->
      if (option is SelectableImageItem) {
        if (option.type == 1) {
          // The bring-to-front option is shown selected only while the layer is not already on
          // top.
          option.selected = !layerListSettings.isTopLayer(layerListSettings.selectedLayer)
        }
        optionAdapter.updateItem(option)
      }
    }
  }

  /**
   * Defines the low level click handler of the quick menu option options.
   *
   */
  inner class OptionClickListener : AssetAdapter.OnItemClickListener<AdapterItem> {
    override fun onItemClick(item: AdapterItem) {
      item as AdjustmentOption
      when (item.type) {
        3 -> {
          undo()
        }
        4 -> {
          redo()
        }
        5 -> {
          stateHandler.getStateOf(UiStateMenu::class.java).selectTool("imgly_tool_text_design")
        }
        // Removing the layer saves an end state, while bringing it to front (type 1) saves a local
        // state.
        2 -> {
          currentTextDesignSettings()?.let {
            layerListSettings.removeLayer(it)
            saveEndState()
          }
        }
        1 -> {
          currentTextDesignSettings()?.let {
            layerListSettings.bringToFront(it)
            saveLocalState()
          }
        }
        0 -> {
          (item as TextDesignInvertOption).let {
            // Flips the flag on the settings captured at attach or refresh, not on a fresh lookup,
            // and then updates the toggle to match.
            textDesignSettings!!.isTextDesignInverted = !textDesignSettings!!.isTextDesignInverted
            it.inverted = textDesignSettings!!.isTextDesignInverted
            optionAdapter.updateItem(it)
          }
        }
      }
    }
  }

  /**
   * Defines the low level click handler of the text design asset items.
   *
   */
  inner class TextDesignItemClickListener : AssetAdapter.OnItemClickListener<AdapterItem> {
    override fun onItemClick(item: AdapterItem) {
      item as TextDesignItem
      val settings = currentTextDesignSettings()
      val textDesign = item.lookup(assetConfig.getAssetCollection(TextLayoutDesign::class.java))

      // Does nothing when no text design layer is selected or the item has no design in the asset
      // collection.
      if (settings != null && textDesign != null) {
        textDesignUiState.selectedId = textDesign.id
        settings.asset = textDesign
        // The new design is dispatched before the seed changes, and each change sends its own
        // event; a fresh nanoTime seed gives a new random layout even when the same design is
        // picked again.
        settings.dispatchEvent("TextDesignLayerSettings.CONFIG", false)
        settings.seed = System.nanoTime()
        settings.dispatchEvent("TextDesignLayerSettings.SEED", false)

        saveLocalState()
      }
    }
  }
}
