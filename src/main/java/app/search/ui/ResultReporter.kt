/*
 * Runs the item use case for one item id and reports the outcome through the screen's snackbar
 * host.
 */
package app.search.ui

import app.common2.ErrorMessages
import app.messaging.UiString
import jp.co.ixralia.fril.ui.search.SearchViewModel

class ResultReporter(
    private val screen: SearchViewModel,
    private val itemId: Long,
) {
    suspend fun report() {
        val vm = screen.screenState
        val result = screen.itemUseCase.execute(itemId)

        if (result.isSuccess) {
            vm.snackbarHost.showSnackbarDefault(
                UiString.StringRes(2131953191),
            )
            // Only on success is the screen state marked dirty, and only after the confirmation
            // snackbar call has returned.
            screen.screenState.setDirty(true)
        }

        result.fold(
            onSuccess = { },
            onFailure = {
                tj.a_2.c(it)
                vm.snackbarHost.showSnackbarDefault(
                    ErrorMessages.toUiError(it),
                )
            },
        )
    }
}
