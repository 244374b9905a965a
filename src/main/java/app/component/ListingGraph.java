/*
 * Builds the listing flow's view models by hand from the AppComponent that ActivityGraph.app finds
 * for an activity. Each static method takes shared dependencies from the component's providers,
 * wraps the component's ApiService from getSearchComponent in new repositories and fetchers, and
 * passes everything by position to the view model's constructor. The SavedStateHandle is handed
 * through where the view model takes one. Nothing is cached between calls, so each call creates
 * new instances of everything built with new.
 */
package app.component;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.MeasurementProtocolTracker;
import app.brands.StateHolder;
import app.network.ApiService;
import app.permission.Permissions;

import auth.CategoryDataSourceProvider;
import auth.DeliveryMethodRepositoryProvider;
import auth.ProfileApiProvider;

import dagger.hilt.EntryPoints;

import registration.AuthHeaderProvider;

import service.permission.PermissionChecker;

/**
 * The view models of the listing flow (add item, its pre-page, the confirmation, the completion
 * page, the remote draft editor), as the activity graph's view model component builds them.
 */
final class ListingGraph {
    /**
     * Never instantiated; callers use only the static factory methods.
     */
    private ListingGraph() {
    }

    static jp.co.ixralia.fril.ui.additem.AddItemViewModel addItem(Activity activity, SavedStateHandle savedStateHandle) {
        AppComponent app = ActivityGraph.app(activity);
        // The SavedStateHandle goes first here, while the other factories that take one pass it
        // last, so each call's argument order must follow its own constructor.
        return new jp.co.ixralia.fril.ui.additem.AddItemViewModel(savedStateHandle, app.getUserRegistryProvider().get(),
                new app.verification.repository.BelongingItemRepository(app.getSearchComponent()),
                AppComponent.createGuestDraftRepository(app), app.getFirebaseTrackerProvider().get());
    }

    static app.feed2.KatabanSearchViewModel katabanSearch(Activity activity) {
        AppComponent app = ActivityGraph.app(activity);
        ApiService api = app.getSearchComponent();
        // EntryPoints.get casts the auth component from the provider to auth.AuthComponent, so
        // that object must implement it or the call fails; this is how the method reaches the
        // catalog-complete repository.
        auth.AuthComponent session = EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class);
        // One ApiService instance backs both the catalog search repository and the item fetcher.
        return new app.feed2.KatabanSearchViewModel(app.getGa4TrackerProvider().get(), app.getUserRegistryProvider().get(),
                session.getCatalogCompleteRepository(), new catalog.CatalogSearchRepository(api), new app.data.barcode.CatalogItemFetcher(api),
                CategoryDataSourceProvider.INSTANCE.provide(app.getAuthComponentProvider().get()));
    }

    static app.button.ListingGuideViewModel listingGuide(Activity activity) {
        AppComponent app = ActivityGraph.app(activity);
        return new app.button.ListingGuideViewModel(app.getServerEnvRepositoryProvider().get(), app.getGa4TrackerProvider().get(),
                app.getUserRegistryProvider().get());
    }

    static app.exhibit.ListingConfirmationViewModel listingConfirmation(Activity activity, SavedStateHandle savedStateHandle) {
        AppComponent app = ActivityGraph.app(activity);
        ApiService api = app.getSearchComponent();
        // The cast throws a ClassCastException if the application is not a BaseApplication; the
        // ItemPostRepository and the temporary image repository take it.
        BaseApplication application = (BaseApplication) activity.getApplication();
        // The PermissionChecker gets a fresh StateHolder around a new Permissions, so it shares no
        // permission state with checkers built by other calls.
        return new app.exhibit.ListingConfirmationViewModel(app.getServerEnvRepositoryProvider().get(),
                ProfileApiProvider.INSTANCE.provide(app.getAuthComponentProvider().get()),
                new app.sms.verification.SmsStatusRepository(api), new app.auth.UserRepository(api, app.getAuthenticationStore()),
                new app.garravio.ItemPostRepository(application, api), new app.garravio.AuthenticityStatusRepository(api),
                app.getGa4TrackerProvider().get(), app.ga4ParamsGenerator(), app.getUserRegistryProvider().get(),
                CategoryDataSourceProvider.INSTANCE.provide(app.getAuthComponentProvider().get()),
                DeliveryMethodRepositoryProvider.INSTANCE.provide(app.getAuthComponentProvider().get()),
                new app.garravio.SellingFeeFetcher(api), new PermissionChecker(api, new StateHolder<>(new Permissions())),
                AppComponent.createLocalDraftRepository(app),
                new app.garravio.AddItemPreferencesRepository(app.getListingPreferencesStoreProvider().get()),
                app.getFirebaseTrackerProvider().get(),
                new app.garravio.TemporaryImageCleanup(new app.garravio.TemporaryImageRepository(application)),
                app.busEventRepository(), savedStateHandle);
    }

    static app.additem.PostCompleteViewModel postComplete(Activity activity, SavedStateHandle savedStateHandle) {
        AppComponent app = ActivityGraph.app(activity);
        ApiService api = app.getSearchComponent();
        BaseApplication application = (BaseApplication) activity.getApplication();
        // The Ga4Tracker here is built from the application instead of coming from
        // getGa4TrackerProvider as in the other factories, and the server environment provider is
        // read twice, once for the view model and once for the auth header provider.
        return new app.additem.PostCompleteViewModel(new app.garravio.FrilRemoteDataSource(api, app.getMessagingApiProvider().get()),
                app.getServerEnvRepositoryProvider().get(),
                new app.garravio.TemporaryImageCleanup(new app.garravio.TemporaryImageRepository(application)),
                new AuthHeaderProvider(app.getServerEnvRepositoryProvider().get(), app.getUserRegistryProvider().get()),
                new webview.tracking.Ga4Tracker(application),
                new app.analytics3.EventTracker(application, app.getUserRegistryProvider().get()),
                app.getKarteTrackerProvider().get(), app.getUriRouterRepositoryProvider().get(),
                new app.deeplink.handler.PayAppLauncher(application), AppComponent.createEnvUriHandler(app), savedStateHandle);
    }

    static jp.co.ixralia.fril.ui.additem.RemoteDraftViewModel remoteDraft(Activity activity) {
        // Needs only the draft API repository that AppComponent builds from the component.
        return new jp.co.ixralia.fril.ui.additem.RemoteDraftViewModel(AppComponent.createDraftApiRepository(ActivityGraph.app(activity)));
    }
}
