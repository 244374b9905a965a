package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.editor.state.StateHandlerReceiver
import app.ui.popup.UiStateLookup
import app.ui.popup.UiStateMenuLookup
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu

/**
 * The editor's title bar, holding its accept and cancel buttons; the UI states are looked up
 * through its state handler on first use.
 */
class ImgLyTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), StateHandlerReceiver {

    override var stateHandler: StateHandler =
        if (!isInEditMode) StateHandler.findInViewContext(context) else StateHandler(context)

    val uiState: UiState? by lazy(UiStateLookup(this))

    val uiStateMenu: UiStateMenu? by lazy(UiStateMenuLookup(this))
}
