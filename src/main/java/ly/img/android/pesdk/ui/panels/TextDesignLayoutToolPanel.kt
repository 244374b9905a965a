package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import app.text.design.TextLayoutDesign
import ui.items.TextDesignItem
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.ViewVisibilityListener

open class TextDesignLayoutToolPanel @Keep constructor(
  stateHandler: StateHandler
) : AbstractToolPanel(stateHandler) {
  /**
   * The panel reads these state objects from the handler once, at construction, and keeps them for
   * its lifetime.
   */
  private val uiState: UiStateTextDesign = stateHandler[UiStateTextDesign::class.java] as UiStateTextDesign
  private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class.java] as LayerListSettings
  private val uiConfig: UiConfigTextDesign = stateHandler[UiConfigTextDesign::class.java] as UiConfigTextDesign
  private val assetConfig: AssetConfig = stateHandler[AssetConfig::class.java] as AssetConfig

  /**
   * This is assigned in onAttached, so setSelection must not run before the panel is attached.
   */
  private lateinit var textDesignList: DataSourceIdItemList<TextDesignItem>
  private var listView: HorizontalListView? = null
  private var adapter: AssetAdapter? = null

  private var layerSettings: TextDesignLayerSettings? = null

  override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_text_design_option

  @SuppressLint("ObjectAnimatorBinding")
  override fun createShowAnimator(panelView: View): Animator? {
    // The property is copied to a local so the null check also covers the animator calls that
    // follow.
    val listView = listView
    val animatorSet = AnimatorSet()
    // If the list view was not found, the set has no children and only its 300 ms duration is
    // applied.
    if (listView != null) {
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(listView, "alpha", 0f, 1f),
          ObjectAnimator.ofFloat(listView, "translationY", listView.height.toFloat(), 0f)
      )
      animatorSet.addListener(ViewVisibilityListener(listView))
    }
    animatorSet.duration = 300L
    return animatorSet
  }

  override fun createExitAnimator(panelView: View): Animator? {
    return AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
          ObjectAnimator.ofFloat(panelView, "translationY", 0f, (listView?.height ?: panelView.height).toFloat())
      )
      addListener(ViewVisibilityListener(panelView))
      duration = 300L
    }
  }

  override fun onAttached(context: Context, panelView: View) {
    super.onAttached(context, panelView)
    textDesignList = uiConfig.textDesignList
    listView = panelView.findViewById(R.id.list)
    adapter = AssetAdapter().apply {
      setItems(textDesignList)
      onItemClickListener = LayoutItemClickListener()
    }
    val layer = layerListSettings.selectedLayer
    if (layer is TextDesignLayerSettings) {
      layerSettings = layer
    }
    // The selection is set before the adapter is attached to the list view.
    setSelection()
    listView?.adapter = adapter
  }

  inner class LayoutItemClickListener : AssetAdapter.OnItemClickListener<AdapterItem> {

    override fun onItemClick(adapterItem: AdapterItem?) {
      val textDesign = adapterItem as TextDesignItem?
      val settings = layerListSettings.selectedLayer as? TextDesignLayerSettings
      if (settings != null && textDesign != null) {
        // The item is resolved against the registered TextLayoutDesign assets; a click that
        // resolves to nothing changes nothing.
        val textLayoutDesign = textDesign.lookup(assetConfig.getAssetCollection(TextLayoutDesign::class.java)) as TextLayoutDesign?
        if (textLayoutDesign != null) {
          uiState.selectedId = textLayoutDesign.id

          settings.asset = textLayoutDesign
          settings.dispatchEvent("TextDesignLayerSettings.CONFIG", false)

          // A fresh seed is set for every click, including a click on the design that is already
          // selected.
          settings.seed = System.nanoTime()
          settings.dispatchEvent("TextDesignLayerSettings.SEED", false)

          // Each layout change is saved as its own local history step.
          saveLocalState()
        }
      }
    }
  }

  override fun onDetached() {

  }

  /**
   * Undo and redo for this panel cover only LayerListSettings.
   */
  override fun getHistorySettings(): Array<Class<out Settings>> = arrayOf(
      LayerListSettings::class.java
  )

  override fun refresh() {
    val layer = layerListSettings.selectedLayer
    // If the selection is not a text design layer, the previous layerSettings and list selection
    // are kept.
    if (layer is TextDesignLayerSettings) {
      layerSettings = layer
      setSelection()
    }
  }

  fun setSelection() {
    val items = textDesignList
    val layerSettings = layerSettings
    // Returns without changes when no layer is held or the layer has no asset.
    val assetPackId = layerSettings?.asset?.idWithoutVersion ?: return
    // Returns without changes when the asset id has no entry in the list.
    val item = items.findById(assetPackId, false) ?: return
    adapter?.setSelection(item)
    listView?.scrollToEntityOptions(item, false, true)
    saveLocalState()
  }
}
