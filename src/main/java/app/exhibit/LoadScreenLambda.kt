/*
 * Starts loading the listing confirmation screen only after a permission check. The
 * checkFunctionPermission result decides between launching loadAll, showing a critical error
 * dialog, or emitting a toast event. Both branches that do not load clear the loading indicator.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import app.common2.ErrorMessages
import app.messaging.UiString
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 権限を確認し、書き込み可能ならローディングを表示して [ListingConfirmationViewModel.loadAll] を起動する。
 *
 * 権限不足時はエラーダイアログを表示し、権限の取得に失敗した場合はエラーイベントを送る。
 *
 * @param viewModel 出品確認画面のViewModel
 */
internal class LoadScreenLambda(private val viewModel: ListingConfirmationViewModel) {
    suspend operator fun invoke() {
        viewModel.permissionsRepository.checkFunctionPermission()
            .onSuccess { permissions ->
                if (permissions.canWriteItemOnMyPage) {
                    // The loading flag is raised before the launch, and loadAll runs in
                    // viewModelScope, so invoke returns without waiting for it.
                    viewModel.uiStateHolder.isLoading.value = true
                    viewModel.viewModelScope.launch { viewModel.loadAll() }
                } else {
                    // The permissions were fetched but writing items on my page is denied, so an
                    // error dialog is shown instead of loading.
                    viewModel.errorState.state = AlertDialogState(
                        title = UiString.StringRes(R.string.exhibit_critical_error_title),
                        message = UiString.StringRes(R.string.exhibit_critical_error_message),
                    )
                    viewModel.hideLoading()
                }
            }
            .onFailure { error ->
                viewModel.events.v(
                    ListingConfirmationViewModel.UiEvent.ShowToast(ErrorMessages.toUiError(error)),
                )
                viewModel.hideLoading()
            }
    }
}
