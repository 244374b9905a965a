package app.settings.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel

/**
 * Adds the view model as an observer of the owner's lifecycle and returns
 * an [ImagePagerEffect] that removes it again on dispose.
 */
internal class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val observer: SavedSearchConditionNotificationSettingsViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Registering here and unregistering in the returned result ties the view model's lifecycle
     * observation to the effect's lifetime; re-running the effect removes the old registration
     * before adding again.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return ImagePagerEffect(owner, observer)
    }
}
