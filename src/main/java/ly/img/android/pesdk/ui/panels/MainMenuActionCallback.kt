/*
 * Decides how the editor activity finishes. If the main menu config asks for a close confirmation,
 * the loaded source is not BROKEN and the history reports it can undo, a message dialog is shown,
 * and its result goes to an OnConfirmCallback built for the activity. Otherwise the activity
 * finishes with its result at once. The other mode refreshes the text design panel's quick
 * options.
 */
package ly.img.android.pesdk.ui.panels

import calls.CallRegistry
import ly.img.android.pesdk.ui.activity.EditorActivity
import editor.activity.OnConfirmCallback
import ly.img.android.EditorType
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import app.ui.popup.MessageDialog
import app.ui.popup.ResultCallback
import app.editor.state.StateEventSetImpl

class MainMenuActionCallback(val mode: Int): CallRegistry.CallHandler {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun call(
        stateEventSet: StateEventSetImpl,
        target: Any,
        isSynchron: Boolean
    ) {
        target.let {

             // With nonzero mode the target must be an EditorActivity; zero mode instead refreshes
             // the text design panel's quick options.
             if (mode != 0) { val editorBaseActivity = it as EditorActivity
                 editorBaseActivity.let {
                     val configMainMenu = (it.getStateHandler()
                         .getState(UiConfigMainMenu::class) as UiConfigMainMenu)
                     // All three conditions must hold for the dialog to appear. If any one fails,
                     // for example a BROKEN source, the activity finishes without asking.
                     if (configMainMenu.showConfirmCloseDialog
                         && it.getStateHandler().getStateOf(LoadState::class.java).sourceType != LoadState.SourceType.BROKEN
                         && it.getStateHandler().getStateOf(HistoryState::class.java).canUndo(if (configMainMenu.isSingleToolActive()) 1 else 0)
                     ) {
                         // The message is one of two string resources, picked by whether the
                         // editor type is VESDK. The remaining show arguments are passed as null.
                         MessageDialog(it).apply {
                             this.callback = ResultCallback(OnConfirmCallback(it))
                         }.show(
                             it.rootView,
                             null,
                             it.getString(if (it.getStateHandler().getEditorType() == EditorType.VESDK) 2131952772 else 2131952771),
                             null,
                             null
                         )
                     } else it.finishWithResult()
                 } }
            else (it as TextDesignOptionToolPanel).updateQuickOptionStates()
        }
    }

}
