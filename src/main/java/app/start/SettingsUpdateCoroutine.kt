/*
 * Coroutine block that writes the enabled value into the root device repository's data store
 * through updateFlag, wrapped in a SetEnabledBlock.
 */
package app.start

import app.device.SetEnabledBlock
import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope

class SettingsUpdateCoroutine(private val viewModel: MainViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val repository = viewModel.rootDeviceRepository
        repository.updateFlag(repository.dataStore, SetEnabledBlock(enabled))
    }
}
