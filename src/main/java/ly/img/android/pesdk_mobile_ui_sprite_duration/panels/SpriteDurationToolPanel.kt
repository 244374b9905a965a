/*
 * Drives a panel that shows a trim slider and a horizontal bar of quick options taken from
 * UiConfigSpriteDuration. On attach it records videoState.l, calls videoState.C() and wires the
 * option list; on detach it calls videoState.B() only if the recorded flag was set. A click
 * dispatches on the item's id either to a C()/B() toggle on videoState or to local undo/redo.
 * onMenuChanged refreshes each E_2 item's e value from videoState and from history at level -2.
 * Showing and exiting use matching 300 ms fade-and-slide animators.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

import androidx.annotation.Keep

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.AbstractToolPanel
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.C_2
import ly.img.android.pesdk_mobile_ui_sprite_duration.R
import ly.img.android.pesdk_mobile_ui_sprite_duration.model.state.UiConfigSpriteDuration
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

import ui.items.E_2
import ui.items.o_2

@Keep
open class SpriteDurationToolPanel @Keep constructor(
    stateHandler: StateHandler
) : AbstractToolPanel(stateHandler) {

    companion object {
        const val TOOL_ID = "imgly_tool_sprite_duration"

        private const val LAYOUT =
            R.layout.pesdk_trim_sprite_duration_ui_panel

        /**
         * These ids must stay distinct and must not be -1, because the click handler maps items
         * without an id to -1 so that they match no branch.
         */
        const val OPTION_PLAY_PAUSE = 0
        const val OPTION_UNDO = 1
        const val OPTION_REDO = 2
    }

    /**
     * Null until preAttach finds R.id.trimSlider; every use goes through ?., so calls made before
     * attach, or without that view, do nothing.
     */
    private var trimView: ValleZaSlider? = null
    private val videoState: VideoState = stateHandler[VideoState::class]

    private val quickListAdapter = AssetAdapter()
    private val uiConfig = stateHandler[UiConfigSpriteDuration::class]
    /**
     * Set in onAttached before videoState.C() runs, and read in onDetached to decide whether
     * videoState.B() is called.
     */
    var videoWasInitiallyPlayed = false

    /**
     * The slider's controls are enabled only while videoState.l is false.
     */
    fun onPlayStateChanged() {
        trimView?.controlsEnabled = !videoState.l
    }

    override fun getHistorySettings() = arrayOf<Class<out ImglySettings>>(
        LayerListSettings::class.java
    )

    /**
     * onMenuChanged passes this same value to historyState.J and H, so the undo/redo button states
     * follow the level used here.
     */
    override fun getHistoryLevel() = -2

    override fun getLayoutResource(): Int = LAYOUT

    override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)
        trimView = view.findViewById(R.id.trimSlider)
        trimView?.themeReader?.d(1, true)
    }

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        // This must be read before the C() call below, because that call may change the flag that
        // onDetached relies on.
        videoWasInitiallyPlayed = videoState.l
        videoState.C()

        // The lookup is nullable: without R.id.quickList the adapter is never filled or attached,
        // and no click handler is set.
        val quickList = panelView.findViewById<HorizontalListView?>(R.id.quickList)
        quickList?.apply {
            quickListAdapter.o(createQuickOptionList())

            // Toggles with C() when videoState.l is set and with B() otherwise, then re-derives
            // the slider's controls from the new flag.
            quickListAdapter.f = AssetAdapter.OnItemClickListener { item ->
                when ((item as? o_2)?.d ?: -1) {
                    OPTION_PLAY_PAUSE -> {
                        if (videoState.l) {
                            videoState.C()
                        } else {
                            videoState.B()
                        }
                        trimView?.controlsEnabled = !videoState.l
                    }
                    OPTION_UNDO -> {
                        undoLocalState()
                    }
                    OPTION_REDO -> {
                        redoLocalState()
                    }
                }
            }

            this.adapter = quickListAdapter
        }
    }

    /**
     * When the flag was clear at attach time, B() is not called here.
     */
    override fun onDetached() {
        if (videoWasInitiallyPlayed) {
            videoState.B()
        }
    }

    /**
     * Open so that subclasses can supply another option list; by default it comes from
     * UiConfigSpriteDuration.
     */
    open fun createQuickOptionList(): ArrayList<o_2> {
        return uiConfig.quickOptionListTrimView
    }

    fun onSettingsChangedEvents() {
        saveLocalState()
    }

    /**
     * Skips everything when e.a is null and updates only E_2 items; other item types keep their
     * state.
     */
    open fun onMenuChanged(historyState: HistoryState) {
        quickListAdapter.e.a?.forEach { adapterItem ->
            if (adapterItem is E_2) {
                // Play/pause takes videoState.l, undo and redo take J and H for this panel's
                // level, and any other id gets true.
                adapterItem.e = when (adapterItem.d) {
                    OPTION_PLAY_PAUSE -> videoState.l
                    OPTION_UNDO -> historyState.J(getHistoryLevel())
                    OPTION_REDO -> historyState.H(getHistoryLevel())
                    else -> true
                }
                // Each updated item is passed to quickListAdapter.m on its own.
                quickListAdapter.m(adapterItem)
            }
        }
    }

    override fun createExitAnimator(panelView: View): Animator? {
        val alpha = ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f)
        // Slides by the view's current height; if the view has not been laid out, that height is 0
        // and only the fade shows.
        val translateY = ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alpha, translateY)
        animatorSet.addListener(C_2(panelView))
        animatorSet.duration = 300
        return animatorSet
    }

    override fun createShowAnimator(panelView: View): Animator? {
        val alpha = ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f)
        val translateY = ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alpha, translateY)
        animatorSet.addListener(C_2(panelView))
        animatorSet.duration = 300
        return animatorSet
    }

    /**
     * After the base handling, UiStateMenu.C() is called whenever detaching is prevented, whatever
     * the value of isCancel.
     */
    override fun onDetachPrevented(isCancel: Boolean?) {
        super.onDetachPrevented(isCancel)

        val uiStateMenu = stateHandler[UiStateMenu::class]
        uiStateMenu.C()
    }
}
