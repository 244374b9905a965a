/*
 * Fills the dependency fields of fragments and dialogs from an AppComponent, with one inject
 * overload per target type, so the static type of the argument picks the overload. Most overloads
 * read each value from a provider or method on appComponent at the moment of the call and hand it
 * to a static setter helper, so a target gets whatever those sources return then. The two dialog
 * view model factories work differently: the constructor builds them once as SwitchingProvider
 * instances keyed 0 and 1 and keeps them in fields, and the SelectItemStatusDialogFragment and
 * SizeSelectDialog overloads read from those fields. View model factory builders come from the
 * activity component rather than from appComponent.
 */
package app.component

import app.hilt.fragment.ChannelCallbacks
import app.hilt.fragment.FragmentSetters
import app.dialog.ArgumentSetters
import app.dialog.VelneRioDialog
import app.dialog.CarriageSelectDialog
import app.dialog.FieldSetters
import app.dialog.LayoutHelper
import app.dialog.NodeBinder
import app.dialog.OptionalModuleUtils
import app.dialog.ResultBinder
import app.dialog.SelectBankDialogFragment
import app.dialog.SelectDeliveryMethodDialog
import app.dialog.SelectItemStatusDialogFragment
import app.dialog.SelectItemStatusViewModel
import app.dialog.SelectPurchaseRequestDialogFragment
import app.dialog.SelectSizeDialogFragment
import app.dialog.SelectSizeViewModel
import dialog.SizeSelectBinder
import app.dialog.SizeSelectDialog
import jallelix.JalleLixEditInjections
import app.imagepicker2.ImagePickerFragment
import imagepicker.ImagePickerInjections
import jp.co.ixralia.fril.fragment.DrawerFragment
import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment
import jp.co.ixralia.fril.ui.webview.PhotoWebViewFragment
import jp.co.ixralia.fril.ui.webview.WebViewFragment
import app.imagepicker.ListingEditFragment
import app.imagepicker.ListingFieldSetters
import app.synoria.NotificationFragment
import popup.PopupSetters
import presenter.PresenterProvider
import app.settings.WalkthroughSettingsRepository
import timeline.NoticeSetters
import timeline.TimelineChildFragment
import timeline.TimelineChildSetters
import app.hilt.TimelineFragment
import usecase.DecidePhotoWalkthroughUseCase
import app.webview.di.ActivityFieldInjector
import app.webview.di.InjectionHelpers

/**
 * All fields are assigned once in the constructor, so one instance can serve any number of inject
 * calls.
 */
internal class AppComponentInjector : SettingsStateHolder {

    private val appComponent: AppComponent
    /**
     * Only read by viewModelFactoryBuilder.
     */
    private val activityComponent: ActivityComponentImpl
    /**
     * Supplies the SelectItemStatusViewModel factory (provider id 0), which is injected into
     * SelectItemStatusDialogFragment.
     */
    private val switchingProvider: qb.d_2<SelectItemStatusViewModel.ViewModelFactory>
    /**
     * Supplies the SelectSizeViewModel creator (provider id 1), which is injected into
     * SizeSelectDialog; SelectSizeDialogFragment does not receive it.
     */
    private val switchingProvider2: qb.d_2<SelectSizeViewModel.SizeViewModelCreator>

    constructor(
        appComponent: AppComponent,
        activityRetainedComponentImpl: ActivityRetainedComponentImpl,
        activityComponentImpl: ActivityComponentImpl,
    ) : super() {
        this.appComponent = appComponent
        this.activityComponent = activityComponentImpl
        // The type argument and the id must agree, because SwitchingProvider.get chooses its
        // object by id alone and casts it to T unchecked, so a mismatched pair would only fail
        // where the result is used.
        switchingProvider =
            qb.e_2.a(SwitchingProvider<SelectItemStatusViewModel.ViewModelFactory>(appComponent, 0))
        switchingProvider2 =
            qb.e_2.a(SwitchingProvider<SelectSizeViewModel.SizeViewModelCreator>(appComponent, 1))
    }

    /**
     * Passes the activity component's builder through unchanged.
     */
    override fun viewModelFactoryBuilder(): lb.a_2.c_2 {
        return activityComponent.viewModelFactoryBuilder()
    }

    /**
     * All four values are fetched from their providers on each call, not cached in this class.
     */
    override fun inject(callbacks: ChannelCallbacks) {
        FragmentSetters.setAdapter(callbacks, appComponent.serverEnvRepositoryProvider.get())
        FragmentSetters.setPresenter(callbacks, appComponent.repositoryProvider.get())
        FragmentSetters.setRouter(callbacks, appComponent.routerProvider.get())
        FragmentSetters.setEventSink(callbacks, appComponent.eventSinkProvider.get())
    }

    /**
     * The view model comes from a direct appComponent.getUserModel() call, while the three fields
     * after it come through providers.
     */
    override fun inject(fragment: TimelineFragment) {
        NoticeSetters.setViewModel(fragment, appComponent.getUserModel())
        NoticeSetters.setUserRepository(fragment, appComponent.userRepositoryProvider.get())
        NoticeSetters.setServerEnvRepository(fragment, appComponent.serverEnvRepositoryProvider.get())
        NoticeSetters.setAnalyticsTracker(fragment, appComponent.analyticsTrackerProvider.get())
    }

    override fun inject(fragment: NotificationFragment) {
        fragment.eventSink = appComponent.eventSinkProvider.get()
        fragment.notificationSettings = appComponent.notificationSettingsProvider.get()
    }

    override fun inject(fragment: TimelineChildFragment) {
        TimelineChildSetters.setEventSink(fragment, appComponent.eventSinkProvider.get())
    }

    override fun inject(fragment: DrawerFragment) {
        fragment.viewModelFactory = appComponent.userRepositoryProvider.get()
    }

    /**
     * The six setters run in order, and the two lookups whose results are not kept run between and
     * after them, so whatever those calls do still happens on every inject.
     */
    override fun inject(fragment: ListingEditFragment) {
        ListingFieldSetters.setLocalEventSource(fragment, appComponent.frilService())
        ListingFieldSetters.setUserRepository(fragment, appComponent.userRepositoryProvider.get())
        ListingFieldSetters.setPhotoUploader(fragment, appComponent.settingsProvider.get())
        ListingFieldSetters.setShippingProvider(fragment, appComponent.serverEnvRepositoryProvider.get())
        ListingFieldSetters.setCategoryProvider(fragment, appComponent.repositoryProvider.get())
        ListingFieldSetters.setPriceValidator(fragment, appComponent.routerProvider.get())
        // Resolved but not injected.
        appComponent.getDraftStore()
        ListingFieldSetters.setBrandSource(fragment, appComponent.analyticsTrackerProvider.get())
        // Resolved but not injected.
        appComponent.frilService()
    }

    /**
     * Builds a new WalkthroughSettingsRepository over the shared data store and the application on
     * each call, so every fragment instance gets its own DecidePhotoWalkthroughUseCase;
     * PhotoWebViewFragment below is wired the same way.
     */
    override fun inject(fragment: ImagePickerFragment) {
        val dataStore = appComponent.dataStoreProvider.get()
        val application = appComponent.applicationModule.application
        // The result is discarded; the application itself is what goes into the repository.
        qb.c_2.b(application)
        val walkthroughSettingsRepository = WalkthroughSettingsRepository(application, dataStore)
        ImagePickerInjections.setSetters(fragment, DecidePhotoWalkthroughUseCase(walkthroughSettingsRepository))
        ImagePickerInjections.setFlagSource(fragment, appComponent.createFlagClient())
    }

    override fun inject(fragment: PhotoWebViewFragment) {
        val dataStore = appComponent.dataStoreProvider.get()
        val application = appComponent.applicationModule.application
        qb.c_2.b(application)
        val walkthroughSettingsRepository = WalkthroughSettingsRepository(application, dataStore)
        ActivityFieldInjector.injectWalkthroughUseCase(fragment, DecidePhotoWalkthroughUseCase(walkthroughSettingsRepository))
        ActivityFieldInjector.injectFlagSource(fragment, appComponent.createFlagClient())
    }

    /**
     * Nine fields are set; the view client, client and client repository come from appComponent
     * factory methods instead of provider get calls.
     */
    override fun inject(fragment: WebViewFragment) {
        InjectionHelpers.injectUserRepository(fragment, appComponent.userRepositoryProvider.get())
        InjectionHelpers.injectSettings(fragment, appComponent.settingsProvider.get())
        InjectionHelpers.injectRepository(fragment, appComponent.repositoryProvider.get())
        InjectionHelpers.injectUseCase(fragment, appComponent.useCaseProvider.get())
        InjectionHelpers.injectServerEnvRepository(fragment, appComponent.serverEnvRepositoryProvider.get())
        InjectionHelpers.injectViewClient(fragment, appComponent.createViewClient())
        InjectionHelpers.injectEventSink(fragment, appComponent.eventSinkProvider.get())
        InjectionHelpers.injectClient(fragment, appComponent.createClient())
        InjectionHelpers.injectClientRepository(fragment, appComponent.createRepository())
    }

    /**
     * Reads the creator from switchingProvider2, which has id 1.
     */
    override fun inject(dialog: SizeSelectDialog) {
        SizeSelectBinder.setViewModelFactory(dialog, switchingProvider2.get())
    }

    override fun inject(dialog: SelectBankDialogFragment) {
        FieldSetters.setModel(dialog, appComponent.userRepositoryProvider.get())
        FieldSetters.setServerEnvRepository(dialog, appComponent.settingsProvider.get())
        // The third value comes from appComponent.dialogListener(), a method call rather than a
        // provider.
        FieldSetters.setUserRegistry(dialog, appComponent.dialogListener())
    }

    override fun inject(dialog: CarriageSelectDialog) {
        LayoutHelper.setHeader(dialog, appComponent.userRepositoryProvider.get())
    }

    override fun inject(fragment: JalleLixEditFragment) {
        JalleLixEditInjections.setAnalytics(fragment, appComponent.useCaseProvider.get())
        JalleLixEditInjections.setTracker(fragment, appComponent.repositoryProvider.get())
    }

    override fun inject(dialog: SelectPurchaseRequestDialogFragment) {
        NodeBinder.setLayer(dialog, appComponent.userRepositoryProvider.get())
    }

    override fun inject(dialog: SelectDeliveryMethodDialog) {
        ArgumentSetters.setAdapter(dialog, appComponent.frilService())
        ArgumentSetters.setResult(dialog, appComponent.userRepositoryProvider.get())
        // The presenter is whatever PresenterProvider.provide returns for the dependency bundle
        // fetched at this call.
        ArgumentSetters.setPresenter(dialog, PresenterProvider.provide(appComponent.presenterDependenciesProvider.get()))
    }

    /**
     * Reads the factory from switchingProvider, which has id 0.
     */
    override fun inject(dialog: SelectItemStatusDialogFragment) {
        ResultBinder.setResultHandler(dialog, switchingProvider.get())
    }

    override fun inject(dialog: VelneRioDialog) {
        PopupSetters.setEventTracker(dialog, appComponent.eventTrackerProvider.get())
        PopupSetters.setDialogTracker(dialog, appComponent.eventSinkProvider.get())
    }

    /**
     * This size dialog receives a service and a session store, unlike SizeSelectDialog, which
     * receives the id 1 view model creator.
     */
    override fun inject(dialog: SelectSizeDialogFragment) {
        OptionalModuleUtils.setFeatureFlag(
            dialog,
            appComponent.frilService()
        )
        OptionalModuleUtils.setFeatureCallback(dialog, appComponent.createSessionStore())
    }

    /**
     * Provides the view model factory selected by [providerId].
     *
     * @param <T> The value type.
     */
    private class SwitchingProvider<T>(
        private val component: AppComponent,
        private val providerId: Int
    ) : qb.d_2<T> {
        /**
         * Each call returns a new anonymous factory chosen by providerId alone and cast to T
         * unchecked. For example, id 1 yields a SizeViewModelCreator, and any id other than 0 or 1
         * throws AssertionError carrying that id.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (providerId) {
                0 -> {
                    return object : SelectItemStatusViewModel.ViewModelFactory {
                        /**
                         * The argument order is swapped: create takes the list and then the flag,
                         * but the view model constructor takes the flag and then the list.
                         */
                        override fun create(list: java.util.ArrayList<Int>, flag: Boolean): SelectItemStatusViewModel {
                            val application = Ag.L_2.a(component.applicationModule.application)
                            qb.c_2.b(application)
                            return SelectItemStatusViewModel(application, flag, list)
                        }
                    } as T
                }
                1 -> {
                    return object : SelectSizeViewModel.SizeViewModelCreator {
                        override fun create(
                            flag: Boolean,
                            list: java.util.ArrayList<Int>?,
                            selectedPurchaseRequestId: Int,
                            mode: Int,
                            value: Int?
                        ): SelectSizeViewModel {
                            val application = Ag.L_2.a(component.applicationModule.application)
                            qb.c_2.b(application)
                            // A session store is requested on every create call rather than once
                            // per factory.
                            val sessionStore = component.createSessionStore()
                            return SelectSizeViewModel(
                                application, sessionStore, flag, list, selectedPurchaseRequestId, mode, value
                            )
                        }
                    } as T
                }
                else -> throw AssertionError(providerId)
            }
        }
    }
}
