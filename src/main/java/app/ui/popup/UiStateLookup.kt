/*
 * Function object that, on each call, fetches the UiState from the title bar's state handler.
 */
package app.ui.popup

import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar

class UiStateLookup(val titleBar: ImgLyTitleBar) : Function0<UiState?> {
    override fun invoke(): UiState? {
        return titleBar.stateHandler.getStateOf(UiState::class.java)
    }
}
