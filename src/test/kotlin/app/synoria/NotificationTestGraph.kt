package app.synoria

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.MeasurementProtocolTracker
import app.component.AppComponent
import app.notification3.MailConfirmationChecker
import app.notification3.NotificationRepositoryImpl
import app.notification3.NotificationsFetcher
import app.notification3.UserRestrictionFetcher
import auth.DataRepositoryProvider
import dagger.hilt.EntryPoints
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import jp.co.ixralia.fril.R

/**
 * What the notification tabs get from the activity graph once it hands them on (the lead's
 * ActivityGraph: TabsFragmentInjector on FragmentC, NotificationViewModel in ViewModelC), given by
 * the test until then; the fragment is hosted by a plain activity with this component.
 */
class NotificationHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(R.style.CustomFullScreenDialog)
        super.onCreate(savedInstanceState)
    }

    private val component by lazy { NotificationTestComponent(this) }
    override fun generatedComponent(): Any = component
}

class NotificationTestComponent(private val activity: Activity) : GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
    FragmentComponent, TabsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
    ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private val app get() = EntryPoints.get(activity.applicationContext, AppComponent::class.java)
    private var savedStateHandle: SavedStateHandle? = null

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = this
    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
    override fun build(): NotificationTestComponent = this

    override fun injectTabsFragment(tabsFragment: TabsFragment) {
        tabsFragment.userRepository = DataRepositoryProvider.provide(app.authComponentProvider.get())
        tabsFragment.serverEnvRepository = app.serverEnvRepositoryProvider.get()
        tabsFragment.karteTracker = app.firebaseTrackerProvider.get()
        tabsFragment.analyticsTracker = app.appEventBusProvider.get()
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf(NotificationViewModel::class.java to true), this)

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }
    override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        NotificationViewModel::class.java to Provider<ViewModel> {
            val api = app.getSearchComponent()
            NotificationViewModel(
                MeasurementProtocolTracker(activity.application), app.playbackEventListenerProvider.get(),
                UserRestrictionFetcher(api),
                NotificationRepositoryImpl(api, app.unreadCountPreferenceStoreProvider.get(), app.unreadCountSourceProvider.get()),
                MailConfirmationChecker(api), NotificationsFetcher(api), app.ga4TrackerProvider.get(),
                app.uriRouterRepositoryProvider.get(), savedStateHandle!!, activity.application,
            )
        },
    )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
