package app.component;

import app.core.SearchRepository;
import app.login.AuthRepository;
import app.storage.EncryptedDataStore;
import jp.co.ixralia.fril.ds.GuestFcmTokenRegistry;
import jp.co.ixralia.fril.fcm.FrilFirebaseMessagingService;

/**
 * Fills the messaging service's fields from the application component.
 */
public final class FcmServiceInjector extends BaseMessagingInjector {
    public final AppComponent component;

    public FcmServiceInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectService(FrilFirebaseMessagingService frilFirebaseMessagingService) {
        AppComponent appComponent = this.component;
        frilFirebaseMessagingService.searchRepository = appComponent.searchRepositoryProvider.get();
        frilFirebaseMessagingService.frilComponent = appComponent.provideFrilComponent.get();
        frilFirebaseMessagingService.deliveryMethodComponent = appComponent.provideDeliveryMethodComponent.get();
        frilFirebaseMessagingService.apiClient = appComponent.provideSearchComponent();
        frilFirebaseMessagingService.encryptedDataStore = appComponent.encryptedDataStoreProvider.get();
        frilFirebaseMessagingService.coroutineScope = appComponent.coroutineScopeProvider.get();
        // The repository and data store are fetched again here for the token registry, so how they
        // relate to the fields set above depends on their providers.
        SearchRepository searchRepository = appComponent.searchRepositoryProvider.get();
        AuthRepository authRepository = appComponent.provideAuthRepository();
        EncryptedDataStore encryptedDataStore = appComponent.encryptedDataStoreProvider.get();
        BaseApplication application = appComponent.applicationModule.application;
        // The application is checked before it is wrapped for the token registry.
        qb.c_2.b(application);
        GuestFcmTokenRegistry.ContextProvider contextProvider = new GuestFcmTokenRegistry.ContextProvider(application);
        frilFirebaseMessagingService.guestFcmTokenRegistry = new GuestFcmTokenRegistry(
                searchRepository,
                authRepository,
                encryptedDataStore,
                contextProvider);
        frilFirebaseMessagingService.zStore = appComponent.createZStore.get();
    }
}
