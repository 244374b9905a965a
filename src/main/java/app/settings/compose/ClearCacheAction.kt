package app.settings.compose

import app.constants.AppServices
import app.messaging.StringRes
import app.ui.SnackbarHelper
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ClearCacheAction(private val viewModel: AccountSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cache clearing runs on the item store's context rather than the caller's, and the
        // snackbar appears only after both disk caches have been cleared.
        withContext(AppServices.getItemStore(), ClearImageCacheLambda(viewModel))
        SnackbarHelper.showSnackbarDefault(
            viewModel.getErrorMessageSender(),
            StringRes(R.string.image_cache_cleared)
        )
    }
}
