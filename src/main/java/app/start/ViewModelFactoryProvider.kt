package app.start

import app.binding.BindingProvider
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.start.MainViewModelFactory

class ViewModelFactoryProvider(private val activity: MainActivity) : () -> MainViewModelFactory {
    override fun invoke(): MainViewModelFactory {
        val assistedFactory = activity.mainViewModelAssistedFactory
        // The cast throws if the deferred value is not a BindingProvider; reading value also
        // forces the lazy to initialise.
        val bindingProvider = activity.lazyDeferredValue.value as BindingProvider
        val permissionHandler = activity.permissionHandler
        return MainViewModelFactory(assistedFactory, permissionHandler, bindingProvider)
    }
}
