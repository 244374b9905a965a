package ly.img.android.pesdk.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.ImageSourceView

/**
 * The editor's cancel button: on the main menu it closes the editor, in a tool it cancels the
 * tool. Its visibility follows the current tool panel (CancelButtonUpdater).
 */
class CancelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageSourceView(context, attrs, defStyleAttr), View.OnClickListener {

    /** The tool stack while the button is attached to an editor, else null. */
    @JvmField
    var uiStateMenu: UiStateMenu? = null

    init {
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            val stateHandler = StateHandler.findInViewContext(context)
            stateHandler.registerListener(this)
            uiStateMenu = stateHandler.getStateOf(UiStateMenu::class.java)
        } catch (e: StateHandler.StateHandlerNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            StateHandler.findInViewContext(context).unregisterListener(this)
        } catch (e: StateHandler.StateHandlerNotFoundException) {
            e.printStackTrace()
        }
        uiStateMenu = null
    }

    override fun onClick(v: View?) {
        val menu = uiStateMenu ?: return
        if (menu.menuToolId == menu.currentPanelData.id) {
            menu.onCloseClicked()
        } else {
            menu.dispatchEvent("UiStateMenu.CANCEL_CLICKED", false)
        }
    }
}
