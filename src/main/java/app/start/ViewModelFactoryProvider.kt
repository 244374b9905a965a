package app.start

import app.auth2.ScreenType
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.start.MainViewModelFactory

class ViewModelFactoryProvider(private val activity: MainActivity) : () -> MainViewModelFactory {
    override fun invoke(): MainViewModelFactory {
        val assistedFactory = activity.mainViewModelAssistedFactory
        // The deferred value is the route the screen was opened on (null without one); reading value also
        // forces the lazy to initialise.
        val startSource = activity.lazyRoute.value as ScreenType?
        val permissionHandler = activity.permissionHandler
        return MainViewModelFactory(assistedFactory, permissionHandler, startSource)
    }
}
