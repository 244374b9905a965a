package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import ui.items.AdjustmentOption
import ui.items.SelectableImageItem
import items.TextDesignInvertOption
import ui.items.TintItem
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.ViewVisibilityListener

open class TextDesignOptionToolPanel @Keep constructor(stateHandler: StateHandler) :
    AbstractToolPanel(stateHandler) {
  private val layerListSettings = stateHandler[LayerListSettings::class.java] as LayerListSettings
  private val uiConfig = stateHandler[UiConfigTextDesign::class.java] as UiConfigTextDesign
  val menuState: UiStateMenu = stateHandler[UiStateMenu::class.java] as UiStateMenu

  private lateinit var optionList: DataSourceArrayList<AdjustmentOption>
  private lateinit var quickOptionList: DataSourceArrayList<AdjustmentOption>

  private var mainListView: HorizontalListView? = null
  var quickListView: HorizontalListView? = null
  private var mainAdapter: AssetAdapter? = null
  private var quickAdapter: AssetAdapter? = null

  private var layerSettings: TextDesignLayerSettings? = null
  private var colorOption: TintItem? = null

  override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_text_design_option

  override fun onAttached(context: Context, panelView: View) {
    super.onAttached(context, panelView)

    optionList = uiConfig.optionList

    mainListView = panelView.findViewById(R.id.list)
    quickListView = panelView.findViewById(R.id.quickList)

    mainAdapter = AssetAdapter().apply {
      setItems(optionList)
      onItemClickListener = OptionItemClickListener()
    }

    layerSettings = layerListSettings.selectedLayer as? TextDesignLayerSettings

    // The quick list exists only in some layouts, so quickOptionList is assigned only when it
    // does. updateHistoryOptionStates and updateQuickOptionStates read quickOptionList and will
    // fail when it was never assigned.
    quickListView?.let { quickListView ->
      quickOptionList = uiConfig.quickOptionList
      quickAdapter = AssetAdapter().apply {
        setItems(quickOptionList)
        onItemClickListener = OptionItemClickListener()
      }
      quickListView.adapter = quickAdapter
      quickOptionList.forEach {
        if (it is TextDesignInvertOption) {
          // The invert item is synced to the layer; it defaults to false when no text design layer
          // is selected.
          it.inverted = layerSettings?.isTextDesignInverted ?: false
        }
      }
    }

    mainListView?.adapter = mainAdapter

    // The last item with key 6 wins, and it is kept only if it is a TintItem.
    optionList.forEach {
      // 6 is the color option
      if (it.type == 6) {
        colorOption = it as? TintItem
      }
    }
    // Runs once the option loop has set colorOption, so the first attach shows the layer's color.
    refreshColorOption()
  }

  override fun onDetached() {
  }

  inner class OptionItemClickListener : AssetAdapter.OnItemClickListener<AdapterItem> {

    override fun onItemClick(adapterItem: AdapterItem?) {
      val option = adapterItem as AdjustmentOption?

      when (option?.type) {
        // delete layer
        2 -> {
          val settings = layerListSettings.selectedLayer as? TextDesignLayerSettings
          if (settings != null) {
            // Removing a layer ends the panel's history session through saveEndState, not
            // saveLocalState.
            layerListSettings.removeLayer(settings)
            saveEndState()
          }
        }
        // invert
        0 -> {
          // Key 0 assumes the item is a TextDesignInvertOption; any other type throws
          // ClassCastException.
          val settings = option as TextDesignInvertOption
          layerSettings?.let {
            it.isTextDesignInverted = !it.isTextDesignInverted
            it.dispatchEvent("TextDesignLayerSettings.INVERT", false)
          }
          // The item state is read back from the layer so that it reflects the layer's actual
          // value after the toggle.
          settings.inverted = layerSettings?.isTextDesignInverted ?: false
          quickAdapter?.updateItem(settings)
        }
        // undo
        3 -> {
          undo()
        }
        // redo
        4 -> {
          redo()
        }
        // bring to front
        1 -> {
          val settings = layerListSettings.selectedLayer as? TextDesignLayerSettings
          if (settings != null) {
            layerListSettings.bringToFront(settings)
            saveLocalState()
          }
        }
        // change text
        5 -> {
          // selectTool replaces the current tool, while the color, layout and duration options
          // push a tool on top of it.
          menuState.selectTool("imgly_tool_text_design")
        }
        // change color
        6 -> {
          // Current state is saved before a sub-tool is pushed, so later edits in that tool form
          // separate undo steps.
          saveLocalState()
          menuState.pushTool("imgly_tool_text_design_color")
        }
        // change layout
        7 -> {
          saveLocalState()
          menuState.pushTool("imgly_tool_text_design_layout")
        }
        // change duration
        8 -> {
          saveLocalState()
          menuState.pushTool("imgly_tool_sprite_duration")
        }
      }
    }
  }

  @SuppressLint("ObjectAnimatorBinding")
  override fun createShowAnimator(panelView: View): Animator? {
    val mainListView = mainListView
    val quickListView = quickListView
    val animatorSet = AnimatorSet()
    // Both lists, one list or neither may be present; each case animates only the views that
    // exist.
    if (mainListView != null && quickListView != null) {
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(mainListView, "alpha", 0f, 1f),
          ObjectAnimator.ofFloat(quickListView, "alpha", 0f, 1f),
          ObjectAnimator.ofFloat(mainListView, "translationY", mainListView.height.toFloat(), 0f),
          ObjectAnimator.ofFloat(quickListView, "translationY", quickListView.height.toFloat(), 0f)
      )
      animatorSet.addListener(ViewVisibilityListener(mainListView, quickListView))
    } else if (mainListView != null) {
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(mainListView, "alpha", 0f, 1f),
          ObjectAnimator.ofFloat(mainListView, "translationY",
              mainListView.height.toFloat(), 0f)
      )
      animatorSet.addListener(ViewVisibilityListener(mainListView))
    } else if (quickListView != null) {
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(quickListView, "alpha", 0f, 1f),
          ObjectAnimator.ofFloat(quickListView, "translationY",
              quickListView.height.toFloat(), 0f)
      )
      animatorSet.addListener(ViewVisibilityListener(quickListView))
    }
    animatorSet.duration = 300L
    return animatorSet
  }

  override fun onBeforeDetach(panelView: View, revertChanges: Boolean): Int {
    (layerListSettings.selectedLayer as? TextDesignLayerSettings)?.setActive(false, true)
    return super.onBeforeDetach(panelView, revertChanges)
  }

  override fun createExitAnimator(panelView: View): Animator? {
    return AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
          ObjectAnimator.ofFloat(panelView, "translationY", 0f, (mainListView?.height ?: panelView.height).toFloat())
      )
      addListener(ViewVisibilityListener(panelView))
      duration = 300L
    }
  }

  override fun getHistorySettings(): Array<Class<out Settings>> = arrayOf(
      LayerListSettings::class.java
  )

  override fun refresh() {
    val selectedLayer = layerListSettings.selectedLayer
    if (selectedLayer is TextDesignLayerSettings) {
      layerSettings = selectedLayer
      refreshColorOption()
    }
  }

  fun updateHistoryOptionStates(historyState: HistoryState) {
    quickOptionList.forEach { item ->
      (item as? SelectableImageItem)?.let {
        // 3 is undo, 4 is redo
        if (it.type == 3 || it.type == 4) {
          // Undo is highlighted when one undo step is available, and redo when one redo step is
          // available.
          it.selected =
              it.type == 4 && historyState.canRedo(1) ||
                  it.type == 3 && historyState.canUndo(1)
        }

        // The adapter is refreshed for every SelectableImageItem, not only the undo and redo
        // items.
        quickAdapter?.updateItem(item)
      }
    }
  }

  fun updateQuickOptionStates() {
    quickOptionList.forEach {
      if (it is SelectableImageItem) {
        // 1 is bring to front
        if (it.type == 1) {
          // Bring to front is highlighted only when the selected layer is not already on top.
          it.selected = !layerListSettings.isTopLayer(layerListSettings.selectedLayer)
        }
        quickAdapter?.updateItem(it)
      }
    }
  }

  fun refreshColorOption() {
    (layerSettings ?: return).let { layerSettings ->
      colorOption?.let { option ->
        option.color = layerSettings.color
        mainAdapter?.updateItem(option)
      }
    }
  }
}
