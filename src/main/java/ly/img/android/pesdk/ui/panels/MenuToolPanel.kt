/*
 * Runs the main editor menu panel, which holds a horizontal tool list and an optional row of quick
 * options. onAttached fills the tool list from UiConfigMainMenu, sends tool clicks to
 * menuState.selectTool, and builds the quick-option adapter, whose clicks go to
 * MenuItemClickListener. Option type codes pick the action: 0 undo, 1 redo, 2 video play or stop,
 * 3 trim toggle and 4 background removal. updateItemStates recomputes each selectable option's
 * highlight from history, trim, video and background-removal state. The video and
 * background-removal modules are reached by class name and reflection, and a null videoState makes
 * the video calls do nothing.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import checks.ClassChecker
import ui.items.AdjustmentOption
import ui.items.SelectableImageItem
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ui.support.SelectionListAdapter
import ly.img.android.pesdk.utils.ViewVisibilityListener

/**
 * The menu overview tool panel.
 */
public open class MenuToolPanel @Keep constructor(stateHandler: StateHandler) :
  AbstractToolPanel(stateHandler), AssetAdapter.OnItemClickListener<AdapterItem> {


  /**
   * The [UiStateMenu] for this panel
   */
  protected val menuState: UiStateMenu = stateHandler.getStateOf(UiStateMenu::class.java)

  /**
   * The [UiConfigMainMenu] for this panel
   */
  protected val mainMenuConfig: UiConfigMainMenu = stateHandler.getStateOf(UiConfigMainMenu::class.java)

  /**
   * Assigned only when the layout has an optionList view. items is set in the same branch, so
   * updateItemStates, which loops over items, reaches this field only after it is assigned.
   */
  lateinit var toolAdapter: AssetAdapter
  @JvmField var items: SelectionListAdapter<AdjustmentOption>? = null
  @JvmField var recyclerView: RecyclerView? = null
  /**
   * Returned by shouldShowItem for type-4 options only; options of every other type are always
   * shown.
   */
  @JvmField var visibleByDefault: Boolean = false

  /**
   * The videoState of the panel, or null without the video module
   */
  protected val videoState: StateObservable<*>? = stateHandler.getState(StateObservable::class.java, "ly.img.android.pesdk.backend.model.state.VideoState")
  private val trimSettings: TrimSettings = stateHandler.getStateOf(TrimSettings::class.java)
  private val historyState: HistoryState = stateHandler.getStateOf(HistoryState::class.java)


  /**
   * Fades the view to transparent while sliding it down by its own height, over 300 ms.
   */
  final override fun createExitAnimator(view: View): Animator {
    val set = AnimatorSet()
    set.playTogether(
      ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
      ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat())
    )
    set.addListener(ViewVisibilityListener(view))
    set.duration = 300
    return set
  }

  final override fun createShowAnimator(view: View): Animator {
    val set = AnimatorSet()
    set.playTogether(
      ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
      ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
    )
    set.addListener(ViewVisibilityListener(view))
    // A zero duration makes showing jump straight to full opacity and translationY 0.
    set.duration = 0
    return set
  }

  /**
   * Level 0 matches the level queried by canUndo and canRedo in updateItemStates and the level
   * written by the background-removal toggle.
   */
  final override fun getHistoryLevel() = 0

  /**
   * Collects the settings classes in a fixed order, drops any entry that came back null and casts
   * the rest to Settings classes without a check.
   */
  final override fun getHistorySettings(): Array<Class<out Settings>> {
    return mutableListOf<Class<*>?>().apply {
      add(ClassChecker.check { TransformSettings::class.java })
      add(ClassChecker.check { ColorAdjustmentSettings::class.java })
      add(ClassChecker.check { ClassChecker.check("ly.img.android.pesdk.backend.model.state.LutFilterSettings") })
      add(ClassChecker.check { ClassChecker.check("ly.img.android.pesdk.backend.model.state.AudioOverlaySettings") })
      add(ClassChecker.check { getBackgroundRemovalSettingsClass() })
      add(ClassChecker.check { TrimSettings::class.java })
      add(ClassChecker.check { LayerListSettings::class.java })
      add(ClassChecker.check { getFocusSettingsClass() })
      add(ClassChecker.check { getOverlaySettingsClass() })
      add(ClassChecker.check { getFrameSettingsClass() })
      add(ClassChecker.check { ClassChecker.check("ly.img.android.pesdk.backend.model.state.BrushSettings") })
      removeIf { it == null }
    }.toTypedArray() as Array<Class<out Settings>>
  }

  final override fun getLayoutResource() = R.layout.imgly_panel_toolpanel

  final override fun onAttached(context: Context, view: View) {
    super.onAttached(context, view)

    // Main tool list
    val menuConfig = stateHandler.getStateOf(UiConfigMainMenu::class.java)
    // The mainList view is required; the non-null assertion throws if the layout lacks it.
    val assetList = view.findViewById<HorizontalListView>(R.id.mainList)!!
    val textDesignMainAdapter = AssetAdapter()
    textDesignMainAdapter.setItems(menuConfig.getToolList())
    textDesignMainAdapter.setOnItemClickListener(this)
    assetList.setAdapter(textDesignMainAdapter)

    // Setup RecyclerView
    val recyclerView = view.findViewById<RecyclerView>(R.id.optionList)
    this.recyclerView = recyclerView
    // The quick-option row is optional, so without an optionList view neither adapter nor items is
    // created.
    if (recyclerView != null) {

      this.toolAdapter = AssetAdapter()

      val items = SelectionListAdapter<AdjustmentOption>().apply {
        items = mainMenuConfig.quickOptionsList
        // shouldShowItem is set as the selection callback before syncSelection runs.
        selectionCallback = ::shouldShowItem
        syncSelection()
      }
      this.items = items

      toolAdapter.setItems(items)
      toolAdapter.setOnItemClickListener(MenuItemClickListener())
      recyclerView.setAdapter(toolAdapter)
    }
    // Runs after both adapters are set up, so the first highlights reflect the current history,
    // trim and video state.
    updateItemStates()
  }

  final override fun onDetached() {}
  final override fun onItemClick(item: AdapterItem) {
    // The cast accepts null, and a null item selects no tool.
    item as AbstractIdItem?
    if (item != null) {
      menuState.selectTool(item.key)
    }
  }

  /**
   * Shows every non-type-4 option. For a type-4 option it also syncs the selected flag with the
   * removal setting and returns visibleByDefault, so with visibleByDefault false and removal on,
   * the item is marked selected but hidden.
   */
  fun shouldShowItem(item: AdjustmentOption): Boolean {
    if (4 != item.type) {
      return true
    }

    if (item is SelectableImageItem) {
      var allowRemoveBg = false
      try {
        // The getter is looked up by name, and only NoClassDefFoundError is caught, which leaves
        // the flag false.
        allowRemoveBg =
          backgroundRemovalSettings().let { it.javaClass.getMethod("getRemoveBackground").invoke(it) as Boolean }
      } catch (t: NoClassDefFoundError) {
      }
      item.setSelected(allowRemoveBg)
    }
    return visibleByDefault
  }

  /**
   * If some thing changes in the state update the states of the options for the user.
   */
  fun updateItemStates() {
    items?.forEach { option ->
      if (option is SelectableImageItem) {
        // Since && binds tighter than ||, each clause pairs a type with its condition. For
        // example, a type-0 option is highlighted when history level 0 can undo, and a type-2
        // option when the video is playing.
        var isSelected =
          option.type == 1 && historyState.canRedo(0) ||
            option.type == 0 && historyState.canUndo(0) ||
            option.type == 3 && trimSettings.isUnique ||
            option.type == 2 && isVideoPlaying()


        // No clause above matches type 4, so its highlight comes only from the reflected removal
        // setting.
        if (4 == option.type) {
          var allowRemoveBg = false
          try {
            allowRemoveBg =
              backgroundRemovalSettings().let { it.javaClass.getMethod("getRemoveBackground").invoke(it) as Boolean }
          } catch (t: NoClassDefFoundError) {
          }
          isSelected = allowRemoveBg
        }
        option.setSelected(isSelected)
        toolAdapter.updateItem(option)
      }
    }
  }

  // The video and background-removal modules are looked up by class name; each is absent from a photo-only build.
  private fun isVideoPlaying() = videoState?.let { it.javaClass.getMethod("isPlaying").invoke(it) } == true

  /**
   * Calls the named no-argument method on the video state by reflection, and does nothing when
   * videoState is null.
   */
  private fun callVideoState(name: String) {
    videoState?.let { it.javaClass.getMethod(name).invoke(it) }
  }

  /**
   * The class comes from the companion lookup and is cast to Class<Settings> without a check.
   */
  @Suppress("UNCHECKED_CAST")
  private fun backgroundRemovalSettings(): Settings = stateHandler.getSettingsModel(getBackgroundRemovalSettingsClass() as Class<Settings>)

  /**
   * Maps each quick option's type to its action.
   */
  inner class MenuItemClickListener :
    AssetAdapter.OnItemClickListener<AdjustmentOption> {

    override fun onItemClick(item: AdjustmentOption) {
      when (item.type) {
        0 -> undo()
        1 -> redo()
        // Flips the trim flag that updateItemStates reads for the type-3 highlight.
        3 -> trimSettings.isUnique = !trimSettings.isUnique
        2 -> {
          // The current playback state picks which method to call, so each click toggles between
          // playing and stopped.
          callVideoState(if (isVideoPlaying()) "stopVideo" else "startVideo")
        }
        4 -> {
          try {
            val allowRemoveBg = backgroundRemovalSettings()
            allowRemoveBg.javaClass.getMethod("toggleRemoveBackground").invoke(allowRemoveBg)
            // After the toggle, records a level-0 history entry covering the same settings classes
            // that getHistorySettings returns.
            getHistoryState().addHistoryEntry(0, *getHistorySettings())
          } catch (t: NoClassDefFoundError) {
          }
        }
      }
    }
  }

  /**
   * Static accessors for Java callers, plus lookups by class name for the optional settings
   * classes that getHistorySettings and backgroundRemovalSettings use.
   */
  public companion object {
    @JvmStatic
    fun getVideoState(menuToolPanel: MenuToolPanel) = menuToolPanel.videoState

    @JvmStatic
    fun getTrimSettings(menuToolPanel: MenuToolPanel) = menuToolPanel.trimSettings

    @JvmStatic
    fun getFrameSettingsClass(): Class<*> = ClassChecker.check("ly.img.android.pesdk.backend.model.state.FrameSettings")

    @JvmStatic
    fun getBackgroundRemovalSettingsClass(): Class<*> = ClassChecker.check("ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings")

    @JvmStatic
    fun getFocusSettingsClass(): Class<*> = ClassChecker.check("ly.img.android.pesdk.backend.model.state.FocusSettings")

    @JvmStatic
    fun getOverlaySettingsClass(): Class<*> = ClassChecker.check("ly.img.android.pesdk.backend.model.state.OverlaySettings")
  }
}
