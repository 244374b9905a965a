/*
 * Tool panel that shows filters in a horizontal asset list, plus an intensity slider for
 * adjustable filters, and writes both choices into FilterSettings. On attach it fills the adapter
 * from UiConfigFilter, opens the folder holding the current filter, selects and scrolls to it, and
 * sets the slider from the stored intensity. Clicking a filter item resolves it against the
 * DuotoneConfigAll asset collection and stores it. It then animates the slider's value and neutral
 * start point and slides the slider in or out, depending on whether the filter is adjustable.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import config.DuotoneConfigAll
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.MathUtils
import ly.img.android.pesdk.utils.ViewVisibilityListener
import ui.items.FilterItem
import ui.items.FolderItem

class FilterToolPanel @Keep constructor(
    stateHandler: StateHandler
) : AbstractToolPanel(stateHandler), AssetAdapter.OnItemClickListener<AdapterItem>, SeekSlider.OnSeekBarChangeListener {

    private lateinit var listView: HorizontalListView
    private lateinit var adapter: AssetAdapter
    /**
     * Nullable, unlike listView, so every use goes through a null-safe call.
     */
    private var seekSlider: SeekSlider? = null
    private val filterSettings = stateHandler.getStateOf(FilterSettings::class.java)
    private val assetConfig = stateHandler.getStateOf(AssetConfig::class.java)

    fun onSeekStarted() {}

    override fun onSeekValueChanged(value: Float) {
        // Slider values are clamped to 0..1 before reaching the settings, so 1.2 would be stored
        // as 1.0.
        filterSettings.filterIntensity = MathUtils.clamp(value, 0.0f, 1.0f)
    }

    override fun createExitAnimator(target: View): Animator = AnimatorSet().apply {
        // The panel fades out while moving down by the list's height, so it leaves through the
        // bottom edge.
        playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(target, "translationY", 0f, listView.height.toFloat())
        )
        addListener(ViewVisibilityListener(target))
        duration = 300
    }

    override fun createShowAnimator(target: View): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(target, "translationY", listView.height.toFloat(), 0f)
        )
        addListener(ViewVisibilityListener(target))
        val mainToolId = stateHandler.getStateOf(UiStateMenu::class.java).mainToolId
        // When the filter tool is the main tool, the panel appears at once instead of over 300 ms.
        duration = if ("imgly_tool_filter" == mainToolId) 0L else 300L
    }

    override fun getHistorySettings(): Array<Class<out Settings>> = arrayOf(
        FilterSettings::class.java
    )

    override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_filter

    override fun onAttached(context: Context, rootView: View) {
        super.onAttached(context, rootView)
        seekSlider = rootView.findViewById(R.id.imgly_tool_filter_slider)
        listView = rootView.findViewById(R.id.imgly_tool_filter_scroll_list)!!
        val uiConfig = stateHandler.getStateOf(UiConfigFilter::class.java)
        adapter = AssetAdapter().also {
            it.setItems(uiConfig.items)
            it.setOnItemClickListener(this)
        }
        val filterId = filterSettings.filterValue.id
        val filterItem =
            uiConfig.items.findById(filterId, true)
        adapter.items.run {
            // First refreshes the previously selected row. The loop then opens the first folder
            // whose children contain the current filter's key, so the item is visible before it is
            // selected.
            val pos = adapter.selectedPosition
            adapter.notifyItemRangeChanged(pos, 1, Any())
            filterItem?.let { filterItem1 ->
                for (i in 0 until size) {
                    val item = this[i]
                    if (item is FolderItem) {
                        val filterFromFolder = item.getChildren().findById(filterItem1.key, false)
                        if (filterFromFolder != null) {
                            adapter.openFolder(item)
                            break
                        }
                    }
                }
            }
            adapter.setSelection(filterItem)
            val adapterPos = adapter.selectedPosition
            adapter.notifyItemRangeChanged(adapterPos, 1, Any())
        }
        // Selection is set again once the adapter is attached to the list.
        listView.adapter = adapter
        adapter.setSelection(filterItem)

        listView.adapter?.let {
            if (it is AssetAdapter) {
                // Scrolls so the selected item sits at the start; indexOf returns -1 when the item
                // is not among the adapter's current items.
                val itemPosition = it.items.indexOf(filterItem)
                listView.linearLayoutManager.scrollToPositionWithOffset(itemPosition, 0)
            }
        }

        seekSlider?.apply {
            min = 0f
            max = 1f
            // 255 steps over 0..1 give increments of 1/255, the granularity of an 8-bit channel.
            steps = 255
            value = filterSettings.filterIntensity
            setOnSeekBarChangeListener(this@FilterToolPanel)
            // Starts pushed down by its own height, out of view, until an adjustable filter is
            // clicked.
            translationY = height.toFloat()
        }
    }

    override fun onDetached() {}
    override fun onItemClick(adapterItem: AdapterItem?) {
        val item = adapterItem as AbstractIdItem?
        if (item is FilterItem) {
            item.lookup(assetConfig.getAssetCollection(DuotoneConfigAll::class.java))?.let { asset ->
                val oldFilter = filterSettings.filterValue
                val newIntensity = asset.getSnapValue()
                seekSlider?.let { slider ->
                    slider.snapValue = newIntensity
                    // Only a change in snap value resets the intensity and animates the slider;
                    // otherwise just the neutral start point is set directly.
                    if (newIntensity != oldFilter.getSnapValue()) {
                        slider.snapValue = newIntensity
                        // For example, with an old snap value of 0.5 and a new one of 0.75, the
                        // intensity becomes 0.75 and the slider animates from its current value to
                        // 0.75.
                        filterSettings.filterIntensity = MathUtils.clamp(newIntensity, 0f, 1f)
                        val neutralStartPoint = (asset.getNeutralStartPoint())
                        seekSlider?.apply {
                            AnimatorSet().also {
                                it.playTogether(
                                    ObjectAnimator.ofFloat(this, "neutralStartPoint", this.neutralStartPoint, neutralStartPoint),
                                    ObjectAnimator.ofFloat(this, "value", value, newIntensity)
                                )
                            }.start()
                        }
                    } else {
                        slider.neutralStartPoint = (asset.getNeutralStartPoint())
                    }
                }
                filterSettings.filterValue = asset
                listView.scrollToEntity(item)
                val isAdjustable: Boolean = asset is DuotoneConfigAll.Adjustable
                seekSlider?.let { slider ->
                    AnimatorSet().also {
                        it.playTogether(
                            ObjectAnimator.ofFloat(slider, "alpha", slider.alpha, if (isAdjustable) 1f else 0f),
                            ObjectAnimator.ofFloat(slider, "translationY", slider.translationY, if (isAdjustable) 0f else slider.height.toFloat())
                        )
                        // For an adjustable filter the overlap is the slider's screen top minus
                        // its translation, which is its resting position: a top of 1800 with
                        // translationY 200 gives 1600. When the slider is about to hide, -1 is
                        // passed instead.
                        val location = IntArray(2)
                        if (isAdjustable) {
                            slider.getLocationOnScreen(location)
                            updateStageOverlapping((location[1] - slider.translationY).toInt())
                        } else {
                            updateStageOverlapping(-1)
                        }
                        it.addListener(ViewVisibilityListener(slider))
                    }.start()
                }
            }
        }
    }
}
