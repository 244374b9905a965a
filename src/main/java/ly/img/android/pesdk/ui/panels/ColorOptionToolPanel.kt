package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import jp.co.ixralia.fril.R
import ly.img.android.pesdk.backend.model.state.ColorPipetteState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.ViewVisibilityListener
import ui.items.ColorItem2

/**
 * Base of the panels that set one colour (a text layer's colours, the text design's, the brush's),
 * written from its subclasses' and its event table's calls: it lists [getColorList] with the
 * current [getColor] selected, and a tap or the pipette's colour goes to [setColor].
 */
abstract class ColorOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler), AssetAdapter.OnItemClickListener<AdapterItem> {
    private lateinit var listView: HorizontalListView

    abstract fun getColor(): Int

    abstract fun setColor(color: Int)

    abstract fun getColorList(): ArrayList<ColorItem2>

    override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_color_option

    override fun createShowAnimator(panelView: View): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(panelView, "translationY", listView.height.toFloat(), 0f)
        )
        addListener(ViewVisibilityListener(panelView))
        duration = 300
    }

    override fun createExitAnimator(panelView: View): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(panelView, "translationY", 0f, listView.height.toFloat())
        )
        addListener(ViewVisibilityListener(panelView))
        duration = 300
    }

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        val colors = getColorList()
        listView = panelView.findViewById(R.id.list)!!
        listView.setAdapter(AssetAdapter().apply {
            setItems(colors)
            setSelection(colors.firstOrNull { it.color.color == getColor() })
            onItemClickListener = this@ColorOptionToolPanel
        })
    }

    override fun onItemClick(item: AdapterItem) {
        setColor((item as ColorItem2).color.color)
    }

    /** Takes the colour the pipette picked. */
    fun setPipetteColor() {
        setColor(stateHandler.getStateOf(ColorPipetteState::class.java).color)
    }
}
