package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ly.img.android.LicenseManager
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * Base of every tool panel on the editor's tool stack (UiStateMenu): it inflates the panel's
 * layout into the tool container, receives the state events of its event table while attached,
 * and plays its show and exit animations.
 */
abstract class AbstractToolPanel(val stateHandler: StateHandler) {
    /** The panel's view while it is attached, else null. */
    var attachedView: View? = null
        private set

    fun isAttached(): Boolean = attachedView != null

    abstract fun getLayoutResource(): Int

    /** The settings whose changes this panel records in the history. */
    open fun getHistorySettings(): Array<Class<out Settings>> = emptyArray()

    /** The history level this panel's changes are recorded at. */
    open fun getHistoryLevel(): Int = 1

    fun getHistoryState(): HistoryState = stateHandler.getStateOf(HistoryState::class.java)

    /** Undoes the last change on this panel's history level. */
    fun undo() = getHistoryState().undo(getHistoryLevel())

    /** Redoes the next change on this panel's history level. */
    fun redo() = getHistoryState().redo(getHistoryLevel())

    /** Records the panel's settings as one step on its own history level. */
    fun saveLocalState() = getHistoryState().addHistoryEntry(getHistoryLevel(), *getHistorySettings())

    /** Records the panel's settings as one step of the editor's main history. */
    fun saveEndState() = getHistoryState().addHistoryEntry(0, *getHistorySettings())

    /** The screen y where the panel's controls begin to cover the stage (-1: none); the canvas is drawn above it. */
    fun updateStageOverlapping(stageOverlapping: Int) {
        stateHandler.getStateOf(EditorShowState::class.java).maxHeight = stageOverlapping
    }

    /** The licensed feature this panel needs, or null if it needs none. */
    open fun feature(): ToolType? = null

    /** Whether the product's licence and editor cover this panel's feature. */
    open fun allowedByLicense(): Boolean {
        val feature = feature() ?: return true
        val product = stateHandler.product ?: return false
        return stateHandler.getEditorType().supports(feature) &&
            LicenseManager.getInstance().getLicense(product).hasFeature(feature)
    }

    abstract fun createShowAnimator(panelView: View): Animator?

    abstract fun createExitAnimator(panelView: View): Animator?

    /** Called with the inflated view before it is added to the container. */
    open fun preAttach(context: Context?, panelView: View) {}

    open fun onAttached(context: Context, panelView: View) {}

    /**
     * Starts the exit animation and returns how long the view stays before it is removed (ms).
     */
    open fun onBeforeDetach(panelView: View, revertChanges: Boolean): Int {
        val animator = createExitAnimator(panelView) ?: return 0
        animator.start()
        return animator.totalDuration.coerceAtLeast(0L).toInt()
    }

    /** Called once the panel's view has been removed. */
    open fun onDetached() {}

    /** Called when the panel refused to leave the tool stack (see [canDetach]). */
    open fun onDetachPrevented(isCancel: Boolean?) {}

    /** Called when the panel leaves the tool stack, after [detach]. */
    open fun onDetach() {}

    /** Whether the panel shows the accept button. */
    open fun isAcceptable(): Boolean = true

    /** Whether the panel shows the cancel button. */
    open fun isCancelable(): Boolean = true

    /** Whether the panel may leave the tool stack now. */
    open fun canDetach(): Boolean = true

    /** Reverts the edits the panel keeps of its own when it is left with cancel. */
    open fun revertChanges() {}

    /** Called when the panel's tool is selected again while it is on top. */
    open fun refresh() {}

    /** Inflates the panel into the container, registers its event table and shows it. */
    fun attach(container: ViewGroup): View {
        val context = container.context
        val view = LayoutInflater.from(context).inflate(getLayoutResource(), container, false)
        preAttach(context, view)
        container.addView(view)
        attachedView = view
        stateHandler.registerListener(this)
        onAttached(context, view)
        createShowAnimator(view)?.start()
        return view
    }

    /** Unregisters the panel and removes its view once its exit animation has run. */
    fun detach(revertChanges: Boolean) {
        val view = attachedView ?: return
        attachedView = null
        stateHandler.unregisterListener(this)
        val delay = onBeforeDetach(view, revertChanges)
        Handler(Looper.getMainLooper()).postDelayed({
            (view.parent as? ViewGroup)?.removeView(view)
            onDetached()
        }, delay.toLong())
    }
}
