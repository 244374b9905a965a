/*
 * Fills the fields of the Firebase messaging service from the root component when the service is
 * injected. Most fields are read straight from the component's providers or getters. The guest
 * token registry is instead assembled on each injection from four parts: the messaging API, the
 * auth repository, the encrypted data store, and a prefs object that wraps the application
 * context.
 */
package app.component;

import app.network.FrilApi;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import datastore.EncryptedDataStore;
import android.content.Context;
import jp.co.ixralia.fril.ds.GuestFcmTokenRegistry;
import jp.co.ixralia.fril.fcm.FrilFirebaseMessagingService;
import user.GuestUserRegistryRepository;

public final class FcmServiceInjector extends BaseMessagingInjector {
    public final AppComponent component;

    public FcmServiceInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectService(FrilFirebaseMessagingService frilFirebaseMessagingService) {
        AppComponent appComponent = this.component;
        frilFirebaseMessagingService.frilService = appComponent.getMessagingApiProvider().get();
        frilFirebaseMessagingService.userRegistry = appComponent.getUserRegistryProvider().get();
        frilFirebaseMessagingService.serverEnvRepository = appComponent.getServerEnvRepositoryProvider().get();
        frilFirebaseMessagingService.frilUserService = appComponent.getSearchComponent();
        frilFirebaseMessagingService.encryptedDataStore = appComponent.getEncryptedDataStoreProvider().get();
        frilFirebaseMessagingService.applicationScope = appComponent.getCoroutineScopeProvider().get();
        // The API and data store are fetched again here for the token registry, so how they
        // relate to the fields set above depends on their providers.
        FrilApi searchRepository = appComponent.getMessagingApiProvider().get();
        GuestUserRegistryRepository authRepository = appComponent.getAuthRepository();
        EncryptedDataStore encryptedDataStore = appComponent.getEncryptedDataStoreProvider().get();
        // The context comes from the component's application module. checkNotNullFromProvides
        // throws NullPointerException if it is null, before the prefs object is built from it.
        Context application = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.getApplicationModule());
        Preconditions.checkNotNullFromProvides(application);
        GuestFcmTokenRegistry.GuestFcmTokenPrefs contextProvider = new GuestFcmTokenRegistry.GuestFcmTokenPrefs(application);
        // A new registry is created on every injectService call, so two injected service instances
        // do not share one registry object.
        frilFirebaseMessagingService.guestFcmTokenRegistry = new GuestFcmTokenRegistry(
                searchRepository,
                authRepository,
                encryptedDataStore,
                contextProvider);
        frilFirebaseMessagingService.busEventRepository = appComponent.getAppEventBusProvider().get();
    }
}
