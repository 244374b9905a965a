package ly.img.android.pesdk.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.ImageSourceView

/**
 * The editor's accept button: on the main menu it saves the edit, in a tool it accepts the tool.
 * Its image and visibility follow the current tool panel (AcceptButtonUpdater).
 */
class AcceptButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageSourceView(context, attrs, defStyleAttr), View.OnClickListener {

    /** The tool stack while the button is attached to an editor, else null. */
    @JvmField
    var uiStateMenu: UiStateMenu? = null

    /** The image shown in a tool. */
    @JvmField
    var acceptIcon: ImageSource = ImageSource.create(R.drawable.imgly_icon_confirm)

    /** The image shown on the main menu. */
    @JvmField
    var saveIcon: ImageSource = ImageSource.create(R.drawable.imgly_icon_save)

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
            // Saving is ignored while an export is running.
            if (!menu.getStateOf(ProgressState::class.java).exporting.get()) {
                menu.dispatchEvent("UiStateMenu.SAVE_CLICKED", false)
            }
        } else {
            menu.dispatchEvent("UiStateMenu.ACCEPT_CLICKED", false)
        }
    }
}
