/*
 * Clears the image caches on the AppServices.io dispatcher, then reports completion with a
 * snackbar.
 */
package app.settings.compose

import app.constants.AppServices
import app.messaging.UiString
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ClearCacheAction(private val viewModel: AccountSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until clearing ends, so the snackbar below appears only after both
        // caches are emptied.
        withContext(AppServices.io) { ClearImageCacheLambda(viewModel).invoke(this) }
        viewModel.errorMessageSender.showSnackbar(UiString.StringRes(R.string.image_cache_cleared))
    }
}
