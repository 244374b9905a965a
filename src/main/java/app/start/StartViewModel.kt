/*
 * Holds the start screen's dependencies, a lazily built value and a fixed, ordered list of eight
 * menu items.
 */
package app.start

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.host.config.ServerEnvHeaderProvider
import menu.EighthMenuItem
import menu.FifthMenuItem
import menu.FirstMenuItem
import menu.FourthMenuItem
import menu.MenuItem
import menu.SecondMenuItem
import menu.SeventhMenuItem
import menu.SixthMenuItem
import menu.ThirdMenuItem
import user.UserRegistry

class StartViewModel(
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val ga4Tracker: Analytics,
    val userRegistry: UserRegistry
) : ViewModel() {
    /**
     * NONE skips synchronisation, so the lazy must only be read from one thread;
     * LazyValueInitializer receives this view model.
     */
    val lazyValue = lazy(LazyThreadSafetyMode.NONE, LazyValueInitializer(this))

    /**
     * Built once per view model instance, in the order listed here.
     */
    val menuItems: List<MenuItem> = listOf(
        FirstMenuItem(),
        SecondMenuItem(),
        ThirdMenuItem(),
        FourthMenuItem(),
        FifthMenuItem(),
        SixthMenuItem(),
        SeventhMenuItem(),
        EighthMenuItem()
    )
}
