/*
 * Function object that, on each call, fetches the UiStateMenu from the title bar's state handler.
 */
package app.ui.popup

import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar

class UiStateMenuLookup(val titleBar: ImgLyTitleBar) : Function0<UiStateMenu?> {
    override fun invoke(): UiStateMenu? {
        return titleBar.stateHandler.getStateOf(UiStateMenu::class.java)
    }
}
