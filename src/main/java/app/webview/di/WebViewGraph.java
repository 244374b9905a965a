package app.webview.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.account.UserRepository;
import app.analytics.MeasurementProtocolTracker;
import app.common2.ReviewRequester;
import app.component.AppComponent;
import app.component.BaseApplication;
import app.deeplink.handler.PayAppLauncher;
import app.garravio.TemporaryImageRepository;
import app.network.ApiService;
import app.settings.WalkthroughSettingsRepository;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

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
 * The web view screens' part of the activity graph, written in the form Hilt generates it: the
 * activity component's inject methods hand each screen to the method of the same name here, with
 * the application component; {@link FragmentBuilder} is the fragment component that the web view
 * and photo picker fragments' Hilt bases ask the activity component for.
 */
public final class WebViewGraph {
    private WebViewGraph() {
    }

    public static void injectWebViewActivity(WebViewActivity activity, AppComponent app) {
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
        ApiService apiService = app.getSearchComponent();
        TransactionFieldSetters.setTransactionRepository(activity, app.getAppEventBusProvider().get());
        TransactionFieldSetters.setPaymentRepository(activity, app.getEncryptedDataStoreProvider().get());
        TransactionFieldSetters.setNavigator(activity, apiService);
        TransactionFieldSetters.setPointRouter(activity, new ReviewRequester(activity));
        TransactionFieldSetters.setSessionStore(activity, new UserRepository(apiService));
        TransactionFieldSetters.setOrderRepository(activity, app.getServerEnvRepositoryProvider().get());
        TransactionFieldSetters.setPaymentRouter(activity, new Ga4Tracker((BaseApplication) activity.getApplication()));
    }

    public static final class FragmentBuilder implements FragmentComponentBuilder {
        private final Activity activity;
        private final AppComponent app;
        private Fragment fragment;

        public FragmentBuilder(Activity activity, AppComponent app) {
            this.activity = activity;
            this.app = app;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentC(activity, app);
        }
    }

    /** Injects the two web view fragments; their view models come from the activity's factory. */
    public static final class FragmentC implements FragmentComponent, GeneratedComponent, WebViewInjector,
            FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        private final Activity activity;
        private final AppComponent app;

        FragmentC(Activity activity, AppComponent app) {
            this.activity = activity;
            this.app = app;
        }

        @Override
        public void injectWebView(WebViewFragment fragment) {
            fragment.serverEnvRepository = app.getServerEnvRepositoryProvider().get();
            fragment.userRegistry = app.getUserRegistryProvider().get();
            fragment.ga4Tracker = app.getGa4TrackerProvider().get();
            fragment.googleAnalyticsTracker = new MeasurementProtocolTracker(activity);
            fragment.karteTracker = app.getKarteTrackerProvider().get();
            fragment.webViewAuthorizationRepository = new AuthHeaderProvider(fragment.serverEnvRepository, fragment.userRegistry);
            fragment.uriRouter = app.getUriRouterRepositoryProvider().get();
            fragment.payAppLauncher = new PayAppLauncher(activity.getApplication());
            fragment.envUriHandler = AppComponent.createEnvUriHandler(app);
        }

        @Override
        public void injectFragment(PhotoPickerDialogFragment fragment) {
            ActivityFieldInjector.injectTemporaryImageRepository(fragment, new TemporaryImageRepository((BaseApplication) activity.getApplication()));
            ActivityFieldInjector.injectImageHelper(fragment, new DecidePhotoWalkthroughUseCase(
                    new WalkthroughSettingsRepository(activity.getApplication(), app.getDataStoreProvider().get())));
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint.class).getHiltInternalFactoryFactory();
        }
    }
}
