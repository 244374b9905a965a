/*
 * Empties the Glide disk cache and then the Coil disk cache for the view model's application,
 * holding the calling thread until both finish.
 */
package app.settings.compose

import android.app.Application
import com.bumptech.glide.Glide
import coil.Coil
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class ClearImageCacheLambda(private val viewModel: AccountSettingsViewModel) :
    suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(c: CoroutineScope): Unit? {
        // Glide only allows clearing its disk cache off the main thread
        Glide.get(viewModel.getApplication<Application>()).clearDiskCache()
        // Yields null without clearing anything when Coil's image loader has no disk cache.
        return Coil.imageLoader(viewModel.getApplication<Application>()).diskCache?.clear()
    }
}
