/*
 * Shows the video trim panel. It animates the panel in and out, records TrimSettings in history
 * and wires the play/stop toggle when the layout is attached. The show animation is skipped when
 * the menu state's current value equals the trim tool's id. All animations and view lookups act on
 * the panelView passed in by the base class.
 */
package ly.img.android.pesdk.ui.panels

import jp.co.ixralia.fril.R

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.annotation.Keep
import ly.img.android.a_2
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.C_2

open class VideoTrimToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    /**
     * Both are fetched once when the panel is built, using the state handler's get operator.
     */
    private val videoState = stateHandler[VideoState::class.java]
    private val trimSettings = stateHandler[TrimSettings::class.java]

    /**
     * Fades the panel out while sliding it down by its own height, over 300 ms.
     */
    final override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
            )
            addListener(C_2(panelView))
            duration = 300L
        }
    }

    /**
     * Mirrors the exit animation, sliding up from the panel's height to 0 while the alpha goes
     * from 0 to 1.
     */
    final override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
            )
            addListener(C_2(panelView))
            // When the menu value equals "imgly_tool_trim" the duration is 0, so the panel appears
            // at once. Any other value gives a 300 ms slide-in.
            duration = if ((stateHandler.D(UiStateMenu::class) as UiStateMenu).h == "imgly_tool_trim") 0L else 300L
        }
    }

    final override fun feature(): a_2 {
        return a_2.TRIM
    }

    /**
     * Undo and redo for this panel track only TrimSettings.
     */
    final override fun getHistorySettings(): Array<Class<out Settings>> {
        return arrayOf(TrimSettings::class.java)
    }

    final override fun getLayoutResource(): Int {
        return R.layout.imgly_view_panel_video_trim
    }

    /**
     * The two text views and the trim slider are looked up, but only the play/stop toggle gets a
     * listener here.
     */
    final override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        val textStartTime = panelView.findViewById<TextView>(R.id.startTimeText)
        val textEndTime = panelView.findViewById<TextView>(R.id.endTimeText)
        val slider = panelView.findViewById<TrimSlider>(R.id.trimSlider)
        // Typed as nullable, so a layout without playStopToggle skips setting the listener instead
        // of failing.
        val playStopToggle: View? = panelView.findViewById<ToggleButton>(R.id.playStopToggle)
        playStopToggle?.setOnClickListener(b1_2(this))
    }

    final override fun onDetached() {
    }
}
