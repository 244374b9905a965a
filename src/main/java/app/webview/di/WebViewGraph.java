/*
 * Fills the injected fields of the web view screens. Each method takes dependencies from the
 * application component's providers, or builds new objects from the activity's application, then
 * passes them to a per-screen setter helper or assigns the fragment's fields directly. The methods
 * need no order among themselves, but injectWebView reads the fragment's server environment and
 * user registry back to build the authorization provider. Objects made with new here are fresh for
 * each call and shared with no other screen.
 */
package app.webview.di;

import android.app.Activity;

import app.account.UserRepository;
import app.analytics.MeasurementProtocolTracker;
import app.common2.ReviewRequester;
import app.component.AppComponent;
import app.component.BaseApplication;
import app.deeplink.handler.PayAppLauncher;
import app.garravio.TemporaryImageRepository;
import app.network.ApiService;
import app.settings.WalkthroughSettingsRepository;

import jp.co.ixralia.fril.ui.webview.IdentificationActivity;
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment;
import jp.co.ixralia.fril.ui.webview.RCashWebViewActivity;
import jp.co.ixralia.fril.ui.webview.TransactionActivity;
import jp.co.ixralia.fril.ui.webview.WebViewActivity;
import jp.co.ixralia.fril.ui.webview.WebViewFragment;
import jp.co.ixralia.fril.ui.webview.WithdrawalActivity;

import registration.AuthHeaderProvider;

import usecase.DecidePhotoWalkthroughUseCase;

import webview.tracking.Ga4Tracker;

/**
 * The web view screens' part of the activity graph: the activity and fragment components' inject
 * methods hand each screen or fragment to the method of the same name here, with the application
 * component (and, for a fragment, its activity).
 */
public final class WebViewGraph {
    private WebViewGraph() {
    }

    public static void injectWebViewActivity(WebViewActivity activity, AppComponent app) {
        // The app component goes unused. The only dependency is a tracker built from the
        // activity's application, which must be a BaseApplication or the cast throws.
        WebViewActivityInjectHelper.injectWebViewGA4EventRepository(activity, new Ga4Tracker((BaseApplication) activity.getApplication()));
    }

    public static void injectRCashWebView(RCashWebViewActivity activity, AppComponent app) {
        RCashFieldInjector.injectServerEnvRepository(activity, app.getServerEnvRepositoryProvider().get());
        RCashFieldInjector.injectWebViewGA4EventRepository(activity, new Ga4Tracker((BaseApplication) activity.getApplication()));
    }

    public static void injectIdentificationActivity(IdentificationActivity activity, AppComponent app) {
        IdentificationActivityInjectHelper.injectWebViewGA4EventRepository(activity, new Ga4Tracker((BaseApplication) activity.getApplication()));
    }

    public static void injectWithdrawal(WithdrawalActivity activity, AppComponent app) {
        WithdrawalFieldInjector.injectServerEnvRepository(activity, app.getServerEnvRepositoryProvider().get());
        WithdrawalFieldInjector.injectWebViewGA4EventRepository(activity, new Ga4Tracker((BaseApplication) activity.getApplication()));
    }

    public static void injectTransaction(TransactionActivity activity, AppComponent app) {
        // Fetched once and passed to both the navigator setter and a new UserRepository, so the
        // two use the same instance.
        ApiService apiService = app.getSearchComponent();
        TransactionFieldSetters.setTransactionRepository(activity, app.getAppEventBusProvider().get());
        TransactionFieldSetters.setPaymentRepository(activity, app.getEncryptedDataStoreProvider().get());
        TransactionFieldSetters.setNavigator(activity, apiService);
        TransactionFieldSetters.setPointRouter(activity, new ReviewRequester(activity));
        TransactionFieldSetters.setSessionStore(activity, new UserRepository(apiService));
        TransactionFieldSetters.setOrderRepository(activity, app.getServerEnvRepositoryProvider().get());
        TransactionFieldSetters.setPaymentRouter(activity, new Ga4Tracker((BaseApplication) activity.getApplication()));
    }

    public static void injectWebView(WebViewFragment fragment, Activity activity, AppComponent app) {
        // Assigned first because the authorization provider below reads serverEnvRepository and
        // userRegistry back from the fragment. Moved after it, that provider would get whatever
        // the fields held before.
        fragment.serverEnvRepository = app.getServerEnvRepositoryProvider().get();
        fragment.userRegistry = app.getUserRegistryProvider().get();
        fragment.ga4Tracker = app.getGa4TrackerProvider().get();
        fragment.googleAnalyticsTracker = new MeasurementProtocolTracker(activity);
        fragment.karteTracker = app.getKarteTrackerProvider().get();
        fragment.webViewAuthorizationRepository = new AuthHeaderProvider(fragment.serverEnvRepository, fragment.userRegistry);
        fragment.uriRouter = app.getUriRouterRepositoryProvider().get();
        fragment.payAppLauncher = new PayAppLauncher(activity.getApplication());
        // The env URI handler comes from a static factory on AppComponent that is given this
        // component, not from a provider.
        fragment.envUriHandler = AppComponent.createEnvUriHandler(app);
    }

    public static void injectFragment(PhotoPickerDialogFragment fragment, Activity activity, AppComponent app) {
        ActivityFieldInjector.injectTemporaryImageRepository(fragment, new TemporaryImageRepository((BaseApplication) activity.getApplication()));
        // The walkthrough settings repository combines the activity's application with the
        // component's data store, and is wrapped in the use case that becomes the fragment's image
        // helper.
        ActivityFieldInjector.injectImageHelper(fragment, new DecidePhotoWalkthroughUseCase(
                new WalkthroughSettingsRepository(activity.getApplication(), app.getDataStoreProvider().get())));
    }
}
