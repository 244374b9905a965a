package app.settings.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel

/**
 * Removes the observer added by [LifecycleObserverEffect] from the owner's
 * lifecycle when the effect is disposed.
 */
internal class ImagePagerEffect(
    private val owner: LifecycleOwner,
    private val observer: SavedSearchConditionNotificationSettingsViewModel,
) : DisposableEffectResult {

    /**
     * Must remove the same observer instance that was added, otherwise it stays registered after
     * the effect leaves composition.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
