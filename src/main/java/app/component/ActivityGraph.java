/*
 * Wires the activity, fragment, view and view model levels of the dependency graph by hand,
 * looking nearly every dependency up at call time from the application component that
 * app(activity) fetches. A chain of builders leads down: RetainedBuilder makes RetainedC, whose
 * ActivityBuilder makes an ActivityC per activity, which hands out the fragment, view and view
 * model builders. Hilt casts ActivityC or FragmentC to the injector interface a screen asks for,
 * and the matching method fills that screen. A view model needs its class in getViewModelKeys and
 * a provider under the same class in getHiltViewModelMap. Nothing built with new is cached.
 */
package app.component;

import app.itemdetail.action.ImageInjector;
import app.itemdetail.action.SelectStockItemInjector;
import app.itemdetail.action.SelectStockItemSetters;
import jp.co.ixralia.fril.ui.itemdetail.SelectStockItemActivity;
import app.history.RankingFetcher;
import app.search.ui.RankingDetailActivityInjector;
import jp.co.ixralia.fril.ui.search.RankingDetailActivity;
import jp.co.ixralia.fril.ui.search.RankingDetailViewModel;
import app.garravio.TemporaryImageRepository;
import app.imagepicker2.ImagePickerFragment;
import app.imagepicker2.PickerBaseFragment;
import usecase.DecidePhotoWalkthroughUseCase;
import android.app.Activity;

import app.analytics.EventTracker;
import app.analytics.MeasurementProtocolTracker;
import jp.co.ixralia.fril.ui.point.PointExpireLimitViewModel;
import mylist.repository.ExpirePointsRepository;
import app.auth.IdentityPrefsRepository;
import app.auth.UserRepository;
import app.api.ApiClientFactory;
import app.brands.StateHolder;
import app.comment.CommentRepository;
import album.picker.ImagePickerViewModel;
import app.commentlist.CommentListActivityInjector;
import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingActivity;
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel;
import app.synoria.NotificationViewModel;
import app.synoria.TabsFragment;
import app.synoria.TabsFragmentInjector;
import app.notification3.MailConfirmationChecker;
import app.notification3.NotificationRepositoryImpl;
import app.notification3.NotificationsFetcher;
import app.notification3.UserRestrictionFetcher;
import auth.DataRepositoryProvider;
import balance.ui.BalanceMarker;
import balance.ui.BankAccountEditInjector;
import balance.ui.BalanceViewModel;
import jp.co.ixralia.fril.ui.balance.BalanceActivity;
import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity;
import jp.co.ixralia.fril.ui.balance.BankAccountViewModel;
import app.balance.banner.BankAccountRepository;
import app.balance.banner.BalanceBannerRepository;
import app.deeplink.handler.PayAppLauncher;
import app.dialog.SelectBankDialogFragment;
import app.dialog.FieldSetters;
import app.network.ApiService;
import app.itemdetail.action.ItemDetailInjector;
import app.itemdetail.action.ItemDetailSetters;
import app.garravio.FrilRemoteDataSource;
import app.garravio.ItemDeleter;
import app.garravio.WarningFetcher;
import app.analytics.RatPageViewTracker;
import app.items2.TransactionStatusFetcher;
import app.postlike.PostLikeTracker;
import auth.CategoryDataSourceProvider;
import auth.ProfileApiProvider;
import campaigns.ItemDetailFetcher;
import coupons.CouponSuggestionsFetcher;
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel;
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailCommentViewModel;
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailImageViewModel;
import jp.co.ixralia.fril.ui.itemdetail.TelsaNoCampaignViewModel;
import app.webview.di.FragmentInjector;
import app.webview.di.IdentificationActivityInjector;
import app.webview.di.RCashWebViewInjector;
import app.webview.di.TransactionInjector;
import app.webview.di.WebViewActivityInjector;
import app.webview.di.WebViewGraph;
import app.webview.di.WebViewInjector;
import app.webview.di.WithdrawalInjector;
import app.auth3.AuthIdStore;
import jp.co.ixralia.fril.ui.webview.IdentificationActivity;
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment;
import jp.co.ixralia.fril.ui.webview.RCashWebViewActivity;
import jp.co.ixralia.fril.ui.webview.TransactionActivity;
import jp.co.ixralia.fril.ui.webview.WebViewActivity;
import jp.co.ixralia.fril.ui.webview.WebViewFragment;
import jp.co.ixralia.fril.ui.webview.WebViewViewModel;
import jp.co.ixralia.fril.ui.webview.WithdrawalActivity;
import app.garravio.MediaRepository;
import app.settings.compose.EmptyMarker;
import app.settings.compose.NotificationSettingsCallback;
import app.settings.compose.SearchConditionViewModel;
import app.draft.DraftsViewModel;
import app.draft2.DeleteDraftUseCase;
import app.items2.DraftItemsFetcher;
import app.permission.Permissions;
import app.sell.DraftBaseActivity;
import app.sell2.DraftItemUseCase;
import service.permission.PermissionChecker;
import app.commentlist.CommentListEntryPoint;
import app.debug.DebugActivityInjector;
import app.deeplink.handler.InquiryFormAdapter;
import app.fcm.FcmTokenRegistry;
import app.itemdetail.action.ReportCommentInjector;
import app.itemdetail.action.ReportCommentSetters;
import app.itemdetail.action.ReportItemInjector;
import app.network.HealthApi;
import app.pkginfo.AppUpdateChecker;
import app.point.history.PointEventListener;
import app.point.history.PointHistoryProviderFactory;
import app.point.history.PointHistoryViewModel;
import app.point.history.PointViewModelBinder;
import app.scanqr.ScanQrActivityInjector;
import app.servicestatus.AppUpdateActivity_GeneratedInjector;
import app.servicestatus.MaintenanceEntryPoint;
import app.servicestatus.ServiceStatusMessageViewModel;
import app.settings.WalkthroughSettingsRepository;
import app.sms.verification.SmsVerificationRepository;
import app.start.MainActivityInjector;
import app.start.MainViewModelGraph;
import base.BaseActivity;
import fril.banner.BannerFetcher;
import jp.co.ixralia.fril.ui.banner.BannerRouterActivity;
import app.start.SplashActivityInjector;
import app.verification.SmsVerificationInjector;
import app.walkthrough.permission.PhotoWalkthroughComponent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import coupons.CouponsCountFetcher;

import drawer.DrawerFragmentInjector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import jp.co.ixralia.fril.ds.GuestFcmTokenRegistry;
import jp.co.ixralia.fril.fragment.DrawerFragment;
import jp.co.ixralia.fril.fragment.HomeViewModel;
import jp.co.ixralia.fril.ui.commentlist.CommentListActivity;
import jp.co.ixralia.fril.ui.commentlist.CommentListViewModel;
import jp.co.ixralia.fril.ui.debug.DebugActivity;
import jp.co.ixralia.fril.ui.itemdetail.ReportCommentActivity;
import jp.co.ixralia.fril.ui.itemdetail.ReportItemActivity;
import jp.co.ixralia.fril.ui.profile.ProfileActivity;
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity;
import jp.co.ixralia.fril.ui.servicestatus.ServiceStatusViewModel;
import jp.co.ixralia.fril.ui.start.MainActivity;
import jp.co.ixralia.fril.ui.start.SplashActivity;
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity;
import jp.co.ixralia.fril.ui.verification.SmsVerificationCodeActivity;
import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughViewModel;

import mylist.repository.PointHistoryRepository;

import profile.ProfileActivityBinder;

/**
 * The activity side of the graph, written in the form Hilt generates it: the application component
 * hands out {@link RetainedBuilder}; the retained component (one per activity across configuration
 * changes) builds one {@link ActivityC} per activity instance, which injects the activities that
 * their Hilt bases ask for and serves the Hilt view model factory ({@link ViewModelC}).
 */
public final class ActivityGraph {
    /**
     * The constructor is private, so the graph is reached only through its static helpers and
     * nested classes.
     */
    private ActivityGraph() {
    }

    /** The application component, which holds the app-wide parts that the activities are given. */
    static AppComponent app(Activity activity) {
        // Looked up again on every call through the application context rather than held in a
        // field. Every inject method and provider therefore reaches the one application component,
        // whichever activity or fragment it starts from. EntryPoints.get casts that component to
        // AppComponent, so the application's component must implement it.
        return EntryPoints.get(activity.getApplicationContext(), AppComponent.class);
    }

    /** The like tracker the item screens' view models share the form of: one per view model, on the app's like states. */
    public static PostLikeTracker postLikeTracker(AppComponent app, ApiService api, Activity activity) {
        // Builds a new tracker on each call, so each view model that asks gets its own. The app's
        // shared like-item source and a new API-backed transaction status fetcher go in, and the
        // Firebase tracker provider is read for both the third and the fifth argument. The
        // measurement tracker is built on the application, not on the activity, so it does not
        // hold the activity.
        return new PostLikeTracker(app.getPostLikeItemSource(), new TransactionStatusFetcher(api), app.getFirebaseTrackerProvider().get(),
                new MeasurementProtocolTracker(activity.getApplication()), app.getFirebaseTrackerProvider().get());
    }

    /** The service health check, on the API host like the other API interfaces. */
    static AppUpdateChecker appUpdateChecker(Activity activity) {
        // Builds a new Retrofit client on each call from the current server environment and debug
        // network hook, with null as the last argument. A checker made now uses the environment of
        // this moment.
        AppComponent app = app(activity);
        HealthApi healthApi = ApiClientFactory.INSTANCE.buildRetrofit(app.getServerEnvRepositoryProvider().get(),
                app.getDebugNetworkHookProvider().get(), activity, null).create(HealthApi.class);
        // The application is cast to BaseApplication, so this throws ClassCastException if the app
        // runs under another Application class.
        return new AppUpdateChecker((BaseApplication) activity.getApplication(), healthApi);
    }

    /**
     * Hilt sets the holder and then calls build. Calling build without a holder throws from
     * checkBuilderRequirement instead of building a component that has none.
     */
    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;

        @Override
        public RetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder is rejected here, when it is set, rather than later at build.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new RetainedC(savedStateHandleHolder);
        }
    }

    /**
     * One retained component per activity across configuration changes. It holds the saved-state
     * holder and its own retained lifecycle, and each activity instance created during its life
     * gets a new ActivityC from activityComponentBuilder.
     */
    public static final class RetainedC extends AbstractInjector implements ActivityRetainedComponent {
        public final SavedStateHandleHolder savedStateHandleHolder;
        /**
         * Created with the component and returned as is by getActivityRetainedLifecycle, so
         * everything scoped to this retained component sees the same lifecycle object.
         */
        public final ActivityRetainedLifecycle activityRetainedLifecycle = new RetainedLifecycleImpl();

        RetainedC(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on each call, all sharing this RetainedC. An activity recreated after
            // rotation therefore gets a new ActivityC tied to the same retained component and its
            // lifecycle.
            return new ActivityBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycle;
        }
    }

    /**
     * Hilt calls activity and then build. A missing activity makes build throw.
     */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        private final RetainedC retainedC;
        private Activity activity;

        ActivityBuilder(RetainedC retainedC) {
            this.retainedC = retainedC;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // The component keeps both the retained component and the activity; the activity is
            // what every inject method and the view model builder later read the application
            // component from.
            return new ActivityC(retainedC, activity);
        }
    }

    /**
     * One object answers all of the injector and entry-point interfaces listed; Hilt casts this
     * component to whichever one an activity or entry point asks for, so any interface added here
     * needs its methods implemented below. Each inject method fills the activity passed in, by
     * field assignment or a static setter, with objects taken from the application component at
     * that moment; the methods with empty bodies leave their activity as it is.
     */
    public static final class ActivityC implements ActivityComponent, GeneratedComponent,
            MainActivityInjector, SplashActivityInjector, DebugActivityInjector, PointEventListener,
            ScanQrActivityInjector, CommentListActivityInjector, ProfileActivityBinder, SmsVerificationInjector,
            ReportCommentInjector, ReportItemInjector, PhotoWalkthroughComponent,
            MaintenanceEntryPoint, AppUpdateActivity_GeneratedInjector,
            DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            DraftBaseActivity.Injector, NotificationSettingsCallback, EmptyMarker,
            WebViewActivityInjector, RCashWebViewInjector, TransactionInjector, IdentificationActivityInjector,
            WithdrawalInjector, ItemDetailInjector, SelectStockItemInjector, ImageInjector, BalanceMarker, BankAccountEditInjector,
            EmailReceptionSettingActivity.Injector, BaseActivity.Injector, RankingDetailActivityInjector,
            app.search.ui.ChannelActivityInjector,
            app.auth.ui.ScreenMarker, app.auth.ui.RegistrationEntry,
            jp.co.ixralia.fril.ui.verification.OtpVerificationInjector, app.auth.ui.RegistrationInjector,
            jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationInjector,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
            app.settings.compose.SettingsActivityCallback,
            app.sell.TransactionBaseActivity.Injector, app.purchaseitemlist.flows.BaseActivity.Injector,
            postinquiry.BasePostInquiryActivity.Injector, injection.CommentListActivityComponent, app.sell.CommentedBaseActivity.Injector, app.sell.SellBaseActivity.Injector,
            app.barcode.camera.OutletAction, app.search.ui.KeywordSearchActivityInjector, app.search.ui.SearchResultCallback,
            flows.BaseItemActivity.Injector, app.additem.flows.BaseDraftActivity.Injector, flows.BaseRemoteDraftActivity.Injector,
            app.webview.di.RemoteProxy,
            app.search.ui.DetailSearchActivityInjector, app.campaign.CampaignActivityInjector,
            mylist.SavedSearchConditionListEntryPoint, mylist.FollowingUserListEntryPoint, mylist.RecentlyViewedItemListEntryPoint {
        public final RetainedC retainedC;
        // The activity this component was built for. Inject methods read the application component
        // through this field, even when they are handed a different reference to the activity
        // being filled.
        public final Activity activity;

        ActivityC(RetainedC retainedC, Activity activity) {
            this.retainedC = retainedC;
            this.activity = activity;
        }

        // Draft activities get nothing from this component; the method exists because
        // DraftBaseActivity.Injector requires it.
        @Override
        public void injectDraftItemActivity(DraftBaseActivity draftItemActivity) {
        }

        // The base type is cast to AddItemActivity, so any other BaseItemActivity passed here
        // throws ClassCastException. Only the Karte tracker is set.
        @Override
        public void injectAddItemActivity(flows.BaseItemActivity addItemActivity) {
            ((jp.co.ixralia.fril.ui.additem.AddItemActivity) addItemActivity).karteTracker = app(activity).getKarteTrackerProvider().get();
        }

        // Like injectAddItemActivity, but the cast is to EditLocalDraftActivity; only the Karte
        // tracker field is filled.
        @Override
        public void injectEditLocalDraftActivity(app.additem.flows.BaseDraftActivity editActivity) {
            ((jp.co.ixralia.fril.ui.additem.EditLocalDraftActivity) editActivity).karteTracker = app(activity).getKarteTrackerProvider().get();
        }

        @Override
        public void injectEditRemoteDraftActivity(flows.BaseRemoteDraftActivity editActivity) {
        }

        @Override
        public void inject(jp.co.ixralia.fril.ui.webview.AddItemCompleteActivity addItemCompleteActivity) {
        }

        // The activity's field is set through a static helper instead of direct assignment; the
        // value is the server environment repository the provider returns now.
        @Override
        public void inject(EmailReceptionSettingActivity emailReceptionSettingActivity) {
            app.settings.compose.EmailReceptionFieldSetter.setActivityField(emailReceptionSettingActivity, app(activity).getServerEnvRepositoryProvider().get());
        }

        @Override
        public void inject(BalanceActivity balanceActivity) {
        }

        // ga4Tracker and analytics both come from the GA4 tracker provider. The measurement
        // tracker is built on the activity being filled, so it lives and dies with that activity.
        @Override
        public void inject(EditBankAccountActivity editBankAccountActivity) {
            AppComponent app = app(activity);
            editBankAccountActivity.userRegistry = app.getUserRegistryProvider().get();
            editBankAccountActivity.googleAnalyticsTracker = new MeasurementProtocolTracker(editBankAccountActivity);
            editBankAccountActivity.ga4Tracker = app.getGa4TrackerProvider().get();
            editBankAccountActivity.analytics = app.getGa4TrackerProvider().get();
            editBankAccountActivity.serverEnvRepository = app.getServerEnvRepositoryProvider().get();
        }

        // Nine setters, each from one source. The data source and the measurement tracker are new
        // for this activity; the others are the app component's current objects. The data source
        // combines the API service from getSearchComponent with the messaging API.
        @Override
        public void injectItemDetail(ItemDetailActivity itemDetailActivity) {
            AppComponent app = app(activity);
            ItemDetailSetters.setDataRepository(itemDetailActivity, new FrilRemoteDataSource(app.getSearchComponent(), app.getMessagingApiProvider().get()));
            ItemDetailSetters.setServerEnvHeaderProvider(itemDetailActivity, app.getServerEnvRepositoryProvider().get());
            ItemDetailSetters.setUserRegistry(itemDetailActivity, app.getUserRegistryProvider().get());
            ItemDetailSetters.setPlaybackListener(itemDetailActivity, app.getPlaybackEventListenerProvider().get());
            ItemDetailSetters.setGoogleAnalyticsTracker(itemDetailActivity, new MeasurementProtocolTracker(itemDetailActivity));
            ItemDetailSetters.setAnalytics(itemDetailActivity, app.getGa4TrackerProvider().get());
            ItemDetailSetters.setEventFormatter(itemDetailActivity, app.ga4ParamsGenerator());
            ItemDetailSetters.setKarteTracker(itemDetailActivity, app.getKarteTrackerProvider().get());
            ItemDetailSetters.setEventSink(itemDetailActivity, app.busEventRepository());
        }

        // The web view screens are filled by WebViewGraph from the app component. Each of these
        // five methods only forwards the activity it is given.
        @Override
        public void injectWebViewActivity(WebViewActivity webViewActivity) {
            WebViewGraph.injectWebViewActivity(webViewActivity, app(activity));
        }

        @Override
        public void injectRCashWebView(RCashWebViewActivity rCashWebViewActivity) {
            WebViewGraph.injectRCashWebView(rCashWebViewActivity, app(activity));
        }

        @Override
        public void injectTransaction(TransactionActivity transactionActivity) {
            WebViewGraph.injectTransaction(transactionActivity, app(activity));
        }

        @Override
        public void injectIdentificationActivity(IdentificationActivity identificationActivity) {
            WebViewGraph.injectIdentificationActivity(identificationActivity, app(activity));
        }

        @Override
        public void injectWithdrawal(WithdrawalActivity withdrawalActivity) {
            WebViewGraph.injectWithdrawal(withdrawalActivity, app(activity));
        }

        // The activity gets a factory lambda instead of a view model, because the permission
        // handler exists only inside the activity. Each call of the lambda builds a new view model
        // with a new settings repository. The GA4 provider is read once for the repository and
        // once for the view model, at call time, not at injection.
        @Override
        public void onNotificationSettingsOpened(jp.co.ixralia.fril.ui.settings.NotificationSettingActivity a) {
            AppComponent app = app(activity);
            a.viewModelFactory = permissionHandler -> new jp.co.ixralia.fril.ui.settings.NotificationSettingViewModel(activity.getApplication(),
                    new app.geocoding.SettingsRepository(app.getSearchComponent(), app.getGa4TrackerProvider().get()), permissionHandler,
                    app.getGa4TrackerProvider().get());
        }

        // The navigator set here is the server environment repository the provider returns at
        // injection time.
        @Override
        public void onSettingsActivityReady(jp.co.ixralia.fril.ui.settings.SettingsActivity settingsActivity) {
            settingsActivity.setNavigator(app(activity).getServerEnvRepositoryProvider().get());
        }

        @Override
        public void injectTransactionItemListActivity(app.sell.TransactionBaseActivity activity) {
        }

        // Only PostInquiryActivity is handled: the base is cast, so another subclass throws
        // ClassCastException. The one API service instance backs the inquiry repository field and
        // the inquiry types and user repositories built for it. createEnvStore is called once per
        // injection, so each inquiry activity gets its own store.
        @Override
        public void injectPostInquiryActivity(postinquiry.BasePostInquiryActivity base) {
            jp.co.ixralia.fril.ui.setting.PostInquiryActivity postInquiryActivity = (jp.co.ixralia.fril.ui.setting.PostInquiryActivity) base;
            AppComponent app = app(activity);
            ApiService api = app.getSearchComponent();
            postInquiryActivity.guestUserRegistryRepository = app.getAuthRepository();
            postInquiryActivity.googleAnalyticsTracker = new MeasurementProtocolTracker(activity.getApplication());
            postInquiryActivity.inquiryRepository = api;
            postInquiryActivity.inquiryTypesRepository = new app.support.inquiry.InquiryTypesRepository(api);
            postInquiryActivity.userRegistry = app.getUserRegistryProvider().get();
            postInquiryActivity.usersRepository = new app.auth.UserRepository(api, app.getAuthenticationStore());
            postInquiryActivity.serverEnvRepository = app.getServerEnvRepositoryProvider().get();
            postInquiryActivity.installationIdRepository = app.createEnvStore();
        }

        @Override
        public void injectCommentedItemListActivity(app.sell.CommentedBaseActivity activity) {
        }

        // Casts to PurchaseItemListActivity and fills three fields. The data repository is
        // provided from whatever auth component the provider returns now, so it belongs to that
        // auth component.
        @Override
        public void injectPurchaseItemListActivity(app.purchaseitemlist.flows.BaseActivity base) {
            jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListActivity purchaseItemListActivity =
                    (jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListActivity) base;
            AppComponent app = app(activity);
            purchaseItemListActivity.dataRepository = DataRepositoryProvider.INSTANCE.provide(app.getAuthComponentProvider().get());
            purchaseItemListActivity.serverEnvHeaderProvider = app.getServerEnvRepositoryProvider().get();
            purchaseItemListActivity.busEventRepository = app.busEventRepository();
        }

        @Override
        public void injectKeywordSearchActivity(jp.co.ixralia.fril.ui.search.KeywordSearchActivity keywordSearchActivity) {
        }

        @Override
        public void injectDetailSearchActivity(jp.co.ixralia.fril.ui.search.DetailSearchActivity detailSearchActivity) {
        }

        // The search condition store is looked up through EntryPoints on the auth component the
        // provider returns at injection time; the page-view tracker is a new RatPageViewTracker
        // for each result screen.
        @Override
        public void onSearchResult(jp.co.ixralia.fril.ui.search.SearchResultActivity searchResultActivity) {
            AppComponent app = app(activity);
            searchResultActivity.setSearchAnalytics(new RatPageViewTracker());
            searchResultActivity.setSearchConditionStore(EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getSearchConditionRepository());
            searchResultActivity.setBusEventRepository(app.busEventRepository());
        }

        // Three static setters, each from one source: the user registry, a measurement tracker
        // built on this activity, and the GA4 tracker.
        @Override
        public void injectSelectStockItem(SelectStockItemActivity selectStockItemActivity) {
            AppComponent app = app(activity);
            SelectStockItemSetters.setViewModelFactory(selectStockItemActivity, app.getUserRegistryProvider().get());
            SelectStockItemSetters.setEventLogger(selectStockItemActivity, new MeasurementProtocolTracker(selectStockItemActivity));
            SelectStockItemSetters.setNavigator(selectStockItemActivity, app.getGa4TrackerProvider().get());
        }

        // Casts to SellItemListActivity; the data source comes from the current auth component,
        // the router field from the server environment repository, and the event repository from
        // the app component.
        @Override
        public void injectSellItemListActivity(app.sell.SellBaseActivity base) {
            jp.co.ixralia.fril.ui.itemlist.SellItemListActivity sellItemListActivity = (jp.co.ixralia.fril.ui.itemlist.SellItemListActivity) base;
            AppComponent app = app(activity);
            sellItemListActivity.sellDataSource = DataRepositoryProvider.INSTANCE.provide(app.getAuthComponentProvider().get());
            sellItemListActivity.sellRouter = app.getServerEnvRepositoryProvider().get();
            sellItemListActivity.busEventRepository = app.busEventRepository();
        }

        @Override
        public void injectRankingDetailActivity(RankingDetailActivity rankingDetailActivity) {
        }

        @Override
        public void injectChannelActivity(jp.co.ixralia.fril.ui.search.ChannelActivity channelActivity) {
        }

        // BaseActivity.Injector serves every BaseActivity subclass, so the concrete type picks the
        // work. BannerRouterActivity is checked first and gets its tracker, router and a new
        // banner fetcher; RakutenIdConnectionActivity gets a view model factory and the
        // environment; any other subclass is left with nothing set.
        @Override
        public void inject(BaseActivity baseActivity) {
            if (baseActivity instanceof BannerRouterActivity) {
                AppComponent app = app(activity);
                BannerRouterActivity bannerRouterActivity = (BannerRouterActivity) baseActivity;
                bannerRouterActivity.tracker = app.getSearchComponent();
                bannerRouterActivity.frilSchemeUriRouterRepository = app.getUriRouterRepositoryProvider().get();
                bannerRouterActivity.bannerRepository = new BannerFetcher(app.getSearchComponent());
            } else if (baseActivity instanceof jp.co.ixralia.fril.ui.auth.rakuten.RakutenIdConnectionActivity) {
                AppComponent app = app(activity);
                jp.co.ixralia.fril.ui.auth.rakuten.RakutenIdConnectionActivity connectionActivity =
                        (jp.co.ixralia.fril.ui.auth.rakuten.RakutenIdConnectionActivity) baseActivity;
                // The connection repository is resolved once, at injection. The factory lambda
                // captures it, so every view model the activity makes shares that repository; only
                // useRegistrationForm differs from call to call.
                user.ConnectionRepository connections = EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getConnectionRepository();
                connectionActivity.rakutenIdConnectionViewModelAssistedFactory = useRegistrationForm ->
                        new jp.co.ixralia.fril.ui.auth.rakuten.RakutenIdConnectionViewModel(useRegistrationForm, connections);
                connectionActivity.serverEnvRepository = app.getServerEnvRepositoryProvider().get();
            }
        }

        // Thirteen fields from the app component. The service status repository is a new checker
        // with its own Retrofit client, made by appUpdateChecker.
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            AppComponent app = app(activity);
            mainActivity.serviceStatusRepository = appUpdateChecker(activity);
            mainActivity.userRegistry = app.getUserRegistryProvider().get();
            mainActivity.ga4Tracker = app.getGa4TrackerProvider().get();
            mainActivity.eventTracker = app.getPlaybackEventListenerProvider().get();
            mainActivity.karteTracker = app.getKarteTrackerProvider().get();
            mainActivity.googleAnalyticsTracker = new MeasurementProtocolTracker(activity.getApplication());
            // The main view model's assisted factory comes from MainViewModelGraph, built from the
            // app component and this component's activity.
            mainActivity.mainViewModelAssistedFactory = MainViewModelGraph.assistedFactory(app, activity);
            mainActivity.frilSchemeUriRouterRepository = app.getUriRouterRepositoryProvider().get();
            // The FCM registry is given mainActivity.userRegistry, so the user registry assignment
            // above must stay ahead of this line. Moved below it, the registry would get the
            // field's earlier value.
            mainActivity.fcmTokenRegistry = new FcmTokenRegistry(activity, app.getServerEnvRepositoryProvider().get(),
                    mainActivity.userRegistry, app.getEncryptedDataStoreProvider().get());
            // The guest registry keeps its prefs on the application, and shares the encrypted data
            // store provider's object with the signed-in registry above.
            mainActivity.guestFcmTokenRegistry = new GuestFcmTokenRegistry(app.getMessagingApiProvider().get(),
                    app.getAuthRepository(), app.getEncryptedDataStoreProvider().get(),
                    new GuestFcmTokenRegistry.GuestFcmTokenPrefs(activity.getApplication()));
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
        }

        @Override
        public void injectDebugActivity(DebugActivity debugActivity) {
        }

        // Both fields are filled through static helpers: a measurement tracker built on the
        // scanner activity and a new EventTracker.
        @Override
        public void injectScanQRCodeActivity(ScanQRCodeActivity scanQRCodeActivity) {
            app.webview.di.ActivityFieldInjector.injectNavigator(scanQRCodeActivity, new MeasurementProtocolTracker(scanQRCodeActivity));
            app.webview.di.ActivityFieldInjector.injectEventTracker(scanQRCodeActivity, new EventTracker());
        }

        @Override
        public void injectCommentListActivity(CommentListActivity commentListActivity) {
        }

        // Only the API service is set, the object getSearchComponent returns.
        @Override
        public void inject(ProfileActivity profileActivity) {
            profileActivity.apiService = app(activity).getSearchComponent();
        }

        // A new SMS verification repository on the API service, plus the server environment
        // repository.
        @Override
        public void injectSmsVerification(SmsVerificationActivity smsVerificationActivity) {
            AppComponent app = app(activity);
            smsVerificationActivity.smsVerificationRepository = new SmsVerificationRepository(app.getSearchComponent());
            smsVerificationActivity.serverEnvRepository = app.getServerEnvRepositoryProvider().get();
        }

        // The application component is fetched twice here, once per line; both lookups reach the
        // same component.
        @Override
        public void injectSmsVerificationCode(SmsVerificationCodeActivity smsVerificationCodeActivity) {
            smsVerificationCodeActivity.inquiryFormAdapter = new InquiryFormAdapter(app(activity).getServerEnvRepositoryProvider().get());
            smsVerificationCodeActivity.googleAnalyticsTracker = new MeasurementProtocolTracker(smsVerificationCodeActivity);
            smsVerificationCodeActivity.ga4Tracker = app(activity).getGa4TrackerProvider().get();
        }

        // The report repository comes from a static factory on AppComponent, given the application
        // component; the measurement tracker is built on this activity.
        @Override
        public void injectReportComment(ReportCommentActivity reportCommentActivity) {
            AppComponent app = app(activity);
            ReportCommentSetters.setGoogleAnalyticsTracker(reportCommentActivity, new MeasurementProtocolTracker(reportCommentActivity));
            ReportCommentSetters.setReportRepository(reportCommentActivity, AppComponent.createReportRepository(app));
        }

        // A new route updater on the app's registration route store for each activity.
        @Override
        public void inject(jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationActivity verificationActivity) {
            verificationActivity.registrationRouteRepository = new registration.RoutePreferenceUpdater(app(activity).getRegistrationRouteStore());
        }

        // The activity gets a factory, and mfaRequirement is passed in when it builds its view
        // model. The user registry provider's value is cast to AuthenticationRepository, which
        // throws ClassCastException if the registry is of another type.
        @Override
        public void injectOtpVerification(jp.co.ixralia.fril.ui.verification.OtpVerificationActivity otpVerificationActivity) {
            AppComponent app = app(activity);
            otpVerificationActivity.otpVerificationViewModelAssistedFactory = mfaRequirement -> new jp.co.ixralia.fril.ui.verification.OtpVerificationViewModel(
                    activity.getApplication(),
                    new registration.GuestRegistrar(app.getMessagingApiProvider().get(), (app.auth.AuthenticationRepository) app.getUserRegistryProvider().get()),
                    mfaRequirement, app.getServerEnvRepositoryProvider().get());
        }

        // Four fields, with the repository and adapter built new for this activity.
        // injectVoiceMessageVerificationCode below fills its activity the same way.
        @Override
        public void injectVoiceMessageVerification(jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationActivity voiceActivity) {
            AppComponent app = app(activity);
            voiceActivity.googleAnalyticsTracker = new MeasurementProtocolTracker(voiceActivity);
            voiceActivity.ga4Tracker = app.getGa4TrackerProvider().get();
            voiceActivity.smsVerificationRepository = new SmsVerificationRepository(app.getSearchComponent());
            voiceActivity.inquiryFormAdapter = new InquiryFormAdapter(app.getServerEnvRepositoryProvider().get());
        }

        @Override
        public void injectVoiceMessageVerificationCode(jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationCodeActivity codeActivity) {
            AppComponent app = app(activity);
            codeActivity.googleAnalyticsTracker = new MeasurementProtocolTracker(codeActivity);
            codeActivity.ga4Tracker = app.getGa4TrackerProvider().get();
            codeActivity.smsVerificationRepository = new SmsVerificationRepository(app.getSearchComponent());
            codeActivity.inquiryFormAdapter = new InquiryFormAdapter(app.getServerEnvRepositoryProvider().get());
        }

        @Override
        public void injectReportItem(ReportItemActivity reportItemActivity) {
            reportItemActivity.googleAnalyticsTracker = new MeasurementProtocolTracker(reportItemActivity);
            reportItemActivity.reportRepository = AppComponent.createReportRepository(app(activity));
        }

        // A new view builder per call, tied to this component.
        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            return new ViewBuilder(this);
        }

        // A new fragment builder per call. Every fragment of this activity reaches the same
        // ActivityC through it.
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentBuilder(this);
        }

        // Built afresh on each call from the key map and a new view model builder. Hilt's factory
        // uses the keys to decide which classes go to getHiltViewModelMap, and the builder to make
        // the per-view-model component.
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
        }

        // hiltViewModel() in a navigation destination asks the activity for the same keys and builder.
        @Override
        public ViewModelBuilder getViewModelComponentBuilder() {
            return new ViewModelBuilder(activity);
        }

        // The value true marks each class as one this graph builds. A class listed here also needs
        // a provider under the same class in getHiltViewModelMap, and a view model left out is not
        // routed there at all. The map is rebuilt on every call. For example, a request for
        // CommentListViewModel finds its key here, then the commentList provider.
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            // The entries come in no required order; HashMap keying by class makes order
            // irrelevant.
            keys.put(HomeViewModel.class, true);
            keys.put(DraftsViewModel.class, true);
            keys.put(SavedSearchConditionNotificationSettingsViewModel.class, true);
            keys.put(NotificationViewModel.class, true);
            keys.put(app.synoria.NotificationViewModel2.class, true);
            keys.put(BalanceViewModel.class, true);
            keys.put(BankAccountViewModel.class, true);
            keys.put(ItemDetailViewModel.class, true);
            keys.put(TelsaNoCampaignViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailViewModel.class, true);
            keys.put(ItemDetailCommentViewModel.class, true);
            keys.put(ItemDetailImageViewModel.class, true);
            keys.put(WebViewViewModel.class, true);
            keys.put(ImagePickerViewModel.class, true);
            keys.put(SearchConditionViewModel.class, true);
            keys.put(app.filter.SearchConditionViewModel.class, true);
            keys.put(CommentListViewModel.class, true);
            keys.put(PointHistoryViewModel.class, true);
            keys.put(PhotoWalkthroughViewModel.class, true);
            keys.put(ServiceStatusViewModel.class, true);
            keys.put(ServiceStatusMessageViewModel.class, true);
            keys.put(PointExpireLimitViewModel.class, true);
            keys.put(RankingDetailViewModel.class, true);
            keys.put(app.hilt.fragment.ChannelViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.search.SearchViewModel2.class, true);
            keys.put(jp.co.ixralia.fril.ui.search.SearchViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.search.detail.DetailSearchViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel.class, true);
            keys.put(jp.co.ixralia.fril.fragment.setting.JalleLixViewModel.class, true);
            keys.put(app.brand.BrandSearchHost.class, true);
            keys.put(app.category.SelectRootCategoryViewModel.class, true);
            keys.put(app.category.CategorySizeViewModel.class, true);
            keys.put(app.category.SelectMultipleChildCategoriesViewModel.class, true);
            keys.put(app.sizegroup.SizeGroupViewModel.class, true);
            keys.put(app.sizegroup.SelectMultipleSizesViewModel.class, true);
            keys.put(app.brand.SelectMultipleBrandsViewModel.class, true);
            keys.put(app.listing2.ListingViewModel.class, true);
            keys.put(app.pelmera.ui.BackgroundRemovalViewModel.class, true);
            keys.put(app.constants.codes.SellItemListViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel.class, true);
            keys.put(app.brands2.DetailsViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.auth.AuthUiState.class, true);
            keys.put(jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.help.HelpViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.help.HelpInquiryViewModel.class, true);
            keys.put(app.constants.codes.SellInquiryViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListViewModel.class, true);
            keys.put(app.item.list.LikedItemsViewModel.class, true);
            keys.put(app.item.list.ItemSoldStatusViewModel.class, true);
            keys.put(app.home.tabs.HomeTabsViewModel.class, true);
            keys.put(app.feed5.TimelineViewModel.class, true);
            keys.put(app.feed6.FeedViewModel.class, true);
            keys.put(app.feed6.TimelineViewModel.class, true);
            keys.put(app.webview.WebPageViewModel.class, true);
            // The listing flow's view models from here on are built by ListingGraph, but their
            // keys must still be listed here to reach those providers.
            keys.put(jp.co.ixralia.fril.ui.additem.AddItemViewModel.class, true);
            keys.put(app.feed2.KatabanSearchViewModel.class, true);
            keys.put(app.button.ListingGuideViewModel.class, true);
            keys.put(app.exhibit.ListingConfirmationViewModel.class, true);
            keys.put(app.additem.PostCompleteViewModel.class, true);
            keys.put(jp.co.ixralia.fril.ui.additem.RemoteDraftViewModel.class, true);
            return keys;
        }
    }

    /**
     * Hilt calls fragment and then build. A missing fragment makes build throw.
     */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        private final ActivityC activityC;
        private Fragment fragment;

        FragmentBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // The fragment must be set before build, but FragmentC keeps only the activity
            // component; each inject method receives its fragment as an argument.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentC(activityC);
        }
    }

    /** The fragments' component: injects the fragments that their Hilt bases ask for; view models come from the activity's. */
    public static final class FragmentC implements FragmentComponent, GeneratedComponent, DrawerFragmentInjector,
            WebViewInjector, FragmentInjector, app.dialog.FragmentInjector, TabsFragmentInjector,
            PickerBaseFragment.Injector, app.dialog.ChildFragmentInjector, app.dialog.NodeUpdater,
            app.dialog.DialogInjector, app.dialog.SearchInjector, jallelix.JalleLixEditInjector,
            app.hilt.FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, app.imagepicker.InjectorMarker,
            app.dialog.ActivityInjector, app.dialog.ScreenInjector, app.dialog.SheetInjector, app.hilt.fragment.FragmentInjector {
        private final ActivityC activityC;

        FragmentC(ActivityC activityC) {
            this.activityC = activityC;
        }

        /**
         * Two static setters: the GA4 tracker, and a measurement tracker built on the owning
         * activity, not on the fragment.
         */
        @Override
        public void injectFragment(jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment fragment) {
            AppComponent app = app(activityC.activity);
            jallelix.JalleLixEditInjections.setAnalytics(fragment, app.getGa4TrackerProvider().get());
            jallelix.JalleLixEditInjections.setTracker(fragment, new MeasurementProtocolTracker(activityC.activity));
        }

        /**
         * The dialog gets the playback event listener as its event tracker and the URI router,
         * both the app component's current objects.
         */
        @Override
        public void inject(app.dialog.VelneRioDialog dialog) {
            AppComponent app = app(activityC.activity);
            dialog.eventTracker = app.getPlaybackEventListenerProvider().get();
            dialog.uriRouter = app.getUriRouterRepositoryProvider().get();
        }

        /**
         * Both this method and apply below fill their fragment through a static helper with the
         * current server environment repository.
         */
        @Override
        public void inject(app.dialog.CarriageSelectDialog dialog) {
            app.dialog.LayoutHelper.setHeader(dialog, app(activityC.activity).getServerEnvRepositoryProvider().get());
        }

        @Override
        public void apply(app.dialog.SelectPurchaseRequestDialogFragment fragment) {
            app.dialog.NodeBinder.setLayer(fragment, app(activityC.activity).getServerEnvRepositoryProvider().get());
        }

        /**
         * A factory lambda rather than a view model: the dialog passes conditions and
         * showAllItems, and each call makes a new view model on the application.
         */
        @Override
        public void inject(app.dialog.SelectItemStatusDialogFragment fragment) {
            app.dialog.ResultBinder.setResultHandler(fragment, (conditions, showAllItems) ->
                    new app.dialog.SelectItemStatusViewModel(activityC.activity.getApplication(), showAllItems, conditions));
        }

        /**
         * The methods repository is the API service itself; the selection repository comes from
         * the current auth component.
         */
        @Override
        public void inject(app.dialog.SelectDeliveryMethodDialog dialog) {
            AppComponent app = app(activityC.activity);
            dialog.methodRepository = app.getSearchComponent();
            dialog.selectionRepository = auth.DeliveryMethodRepositoryProvider.INSTANCE.provide(app.getAuthComponentProvider().get());
            dialog.serverEnvRepository = app.getServerEnvRepositoryProvider().get();
        }

        /**
         * The factory captures the application component and resolves the category data source
         * only when called, from whatever auth component the provider returns then. The five
         * arguments pass straight through to the view model.
         */
        @Override
        public void inject(app.dialog.SizeSelectDialog dialog) {
            AppComponent component = app(activityC.activity);
            app.dialog.CallbackBinder.setCallback(dialog, (multiSelect, selectedSizeIds, sizeGroupId, categoryIndex, initialSizeGroupId) ->
                    new app.dialog.SelectSizeViewModel(activityC.activity.getApplication(),
                            CategoryDataSourceProvider.INSTANCE.provide(component.getAuthComponentProvider().get()),
                            multiSelect, selectedSizeIds, sizeGroupId, categoryIndex, initialSizeGroupId));
        }

        /**
         * Two static helpers: the category data source from the current auth component, and the
         * API service.
         */
        @Override
        public void inject(app.dialog.SelectSizeDialogFragment fragment) {
            AppComponent component = app(activityC.activity);
            app.dialog.OptionalModuleUtils.setFeatureFlag(fragment, CategoryDataSourceProvider.INSTANCE.provide(component.getAuthComponentProvider().get()));
            app.dialog.OptionalModuleUtils.setFeatureCallback(fragment, component.getSearchComponent());
        }

        /**
         * Both repositories are new per fragment. The application is cast to BaseApplication for
         * the temporary image repository, and the walkthrough settings sit on the app's data
         * store.
         */
        @Override
        public void injectImagePickerFragment(ImagePickerFragment fragment) {
            fragment.temporaryImageRepository = new TemporaryImageRepository((BaseApplication) activityC.activity.getApplication());
            fragment.decidePhotoWalkthroughUseCase = new DecidePhotoWalkthroughUseCase(new WalkthroughSettingsRepository(
                    activityC.activity.getApplication(), app(activityC.activity).getDataStoreProvider().get()));
        }

        /**
         * Five fields, each the app component's current object; the karteTracker field takes the
         * Firebase tracker and analyticsTracker the app event bus.
         */
        @Override
        public void injectTabsFragment(TabsFragment tabsFragment) {
            AppComponent app = app(activityC.activity);
            tabsFragment.userRepository = DataRepositoryProvider.INSTANCE.provide(app.getAuthComponentProvider().get());
            tabsFragment.serverEnvRepository = app.getServerEnvRepositoryProvider().get();
            tabsFragment.karteTracker = app.getFirebaseTrackerProvider().get();
            tabsFragment.analyticsTracker = app.getAppEventBusProvider().get();
            tabsFragment.userRegistry = app.getUserRegistryProvider().get();
        }

        /**
         * The bank repository comes from the auth component by EntryPoints lookup at injection
         * time.
         */
        @Override
        public void inject(SelectBankDialogFragment fragment) {
            AppComponent app = app(activityC.activity);
            FieldSetters.setModel(fragment, EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getBankRepository());
            FieldSetters.setServerEnvRepository(fragment, app.getServerEnvRepositoryProvider().get());
            FieldSetters.setUserRegistry(fragment, app.getUserRegistryProvider().get());
        }

        /**
         * The web view fragment and the photo picker below are filled by WebViewGraph, given the
         * owning activity and the app component.
         */
        @Override
        public void injectWebView(WebViewFragment webViewFragment) {
            WebViewGraph.injectWebView(webViewFragment, activityC.activity, app(activityC.activity));
        }

        @Override
        public void injectFragment(PhotoPickerDialogFragment fragment) {
            WebViewGraph.injectFragment(fragment, activityC.activity, app(activityC.activity));
        }

        /**
         * The GA4 repository here is a new tracker on the application, which is cast to
         * BaseApplication.
         */
        @Override
        public void inject(app.hilt.TimelineFragment fragment) {
            AppComponent app = app(activityC.activity);
            fragment.frilSchemeUriRouterRepository = app.getUriRouterRepositoryProvider().get();
            fragment.webViewGA4EventRepository = new webview.tracking.Ga4Tracker((BaseApplication) activityC.activity.getApplication());
        }

        /**
         * Four fields from the app component: the GA4 parameter generator, the GA4 and Karte
         * trackers, and the URI router.
         */
        @Override
        public void inject(app.hilt.fragment.ChannelCallbacks fragment) {
            AppComponent app = app(activityC.activity);
            fragment.analyticsTracker = app.ga4ParamsGenerator();
            fragment.ga4Tracker = app.getGa4TrackerProvider().get();
            fragment.karteTracker = app.getKarteTrackerProvider().get();
            fragment.contentRouter = app.getUriRouterRepositoryProvider().get();
        }

        @Override
        public void injectDrawerFragment(DrawerFragment drawerFragment) {
            drawerFragment.serverEnvHeaderProvider = app(activityC.activity).getServerEnvRepositoryProvider().get();
        }

        /**
         * Fragments use the owning activity's factory. hiltViewModel in a fragment thus resolves
         * against the same keys and providers as in its activity, with a new handle per view
         * model.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityC.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Made by ActivityC with only the activity. Hilt passes the saved-state handle and lifecycle
     * before build.
     */
    public static final class ViewModelBuilder implements ViewModelComponentBuilder {
        private final Activity activity;
        private SavedStateHandle savedStateHandle;

        ViewModelBuilder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * The lifecycle is accepted but not stored; ViewModelC is built from the activity and the
         * handle alone.
         */
        @Override
        public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // build throws unless a SavedStateHandle was passed first.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelC(activity, savedStateHandle);
        }
    }

    /** Builds the view models of the activities above; app-wide parts come from the application component. */
    public static final class ViewModelC implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private final Activity activity;
        private final SavedStateHandle savedStateHandle;

        ViewModelC(Activity activity, SavedStateHandle savedStateHandle) {
            this.activity = activity;
            this.savedStateHandle = savedStateHandle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // The comment list's parts are read through CommentListEntryPoint on the application,
            // not through AppComponent, so the application component must implement that entry
            // point too. A new repository on the API service is made for each view model.
            Provider<ViewModel> commentList = () -> {
                CommentListEntryPoint app = EntryPoints.get(activity.getApplication(), CommentListEntryPoint.class);
                return new CommentListViewModel(app.userRegistry(), new CommentRepository(app.apiService()),
                        app.playbackEventListener(), app.karteTracker(), app.ga4Tracker(), app.ga4ParamsGenerator(),
                        app.busEventRepository(), savedStateHandle);
            };
            // The factory builds the view model first; its listener and transaction handler are
            // then set through static binders, so both are in place before the provider returns
            // it.
            Provider<ViewModel> pointHistory = () -> {
                AppComponent app = app(activity);
                PointHistoryViewModel viewModel = PointHistoryProviderFactory.create(activity.getApplication(), new PointHistoryRepository(app.getSearchComponent()));
                PointViewModelBinder.setListener(viewModel, new MeasurementProtocolTracker(activity.getApplication()));
                PointViewModelBinder.setTransactionHandler(viewModel, app.getGa4TrackerProvider().get());
                return viewModel;
            };
            // The walkthrough settings repository is built on the app's data store, like the image
            // picker fragment's.
            Provider<ViewModel> photoWalkthrough = () -> new PhotoWalkthroughViewModel(
                    new WalkthroughSettingsRepository(activity.getApplication(), app(activity).getDataStoreProvider().get()));
            // Twelve arguments, mostly the app component's current objects. The balance
            // repository, drawer status use case and user repository are new for this view model.
            Provider<ViewModel> home = () -> {
                AppComponent app = app(activity);
                return new HomeViewModel(activity.getApplication(), app.getUserRegistryProvider().get(),
                        AppComponent.createBalanceRepository(app), app.getFirebaseTrackerProvider().get(),
                        app.getPlaybackEventListenerProvider().get(),
                        new UserRepository(app.getSearchComponent(), app.getAuthenticationStore()), app.getCashBackRepository(),
                        app.getServerEnvRepositoryProvider().get(), new CouponsCountFetcher(app.getSearchComponent()),
                        AppComponent.createDrawerStatusUseCase(app), app.getGa4TrackerProvider().get(),
                        new IdentityPrefsRepository(app.getIdentificationAlertStoreProvider().get()));
            };
            // A new map on each call, keyed by class; the lambdas stored in it run only when Hilt
            // asks for their class.
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            map.put(HomeViewModel.class, home);
            // The media repository sits on the application, and the view model gets this
            // component's handle.
            map.put(ImagePickerViewModel.class, () -> new ImagePickerViewModel(new MediaRepository(activity.getApplication()), savedStateHandle));
            map.put(WebViewViewModel.class, () -> new WebViewViewModel(activity.getApplication(),
                    new AuthIdStore((BaseApplication) activity.getApplication())));
            // Besides the handle, this view model gets new objects of its own: the data source,
            // page-view tracker, permission checker with a new Permissions state, like tracker,
            // deleter and warning fetcher. The API service is fetched once and shared by all of
            // them.
            map.put(ItemDetailViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new ItemDetailViewModel(activity.getApplication(), savedStateHandle, app.getUserRegistryProvider().get(),
                        new FrilRemoteDataSource(api, app.getMessagingApiProvider().get()), new RatPageViewTracker(),
                        new PermissionChecker(api, new StateHolder<>(new Permissions())), app.getKarteTrackerProvider().get(),
                        postLikeTracker(app, api, activity),
                        new ItemDeleter(api), ProfileApiProvider.INSTANCE.provide(app.getAuthComponentProvider().get()), new WarningFetcher(api),
                        CategoryDataSourceProvider.INSTANCE.provide(app.getAuthComponentProvider().get()), app.getServerEnvRepositoryProvider().get(),
                        app.getGa4TrackerProvider().get(), app.ga4ParamsGenerator());
            });
            // Two fetchers on the one API service, plus a measurement tracker on the application.
            map.put(TelsaNoCampaignViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new TelsaNoCampaignViewModel(activity.getApplication(), new CouponSuggestionsFetcher(api), new ItemDetailFetcher(api),
                        app.getUserRegistryProvider().get(), new MeasurementProtocolTracker(activity.getApplication()),
                        app.getGa4TrackerProvider().get(), app.getServerEnvRepositoryProvider().get());
            });
            // The host environment is read once, when the view model is built, from the value the
            // server environment repository holds at that moment.
            map.put(jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailViewModel.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailViewModel(activity.getApplication(),
                        app.getUserRegistryProvider().get(), new MeasurementProtocolTracker(activity.getApplication()),
                        new app.telsano.TelsaNoRepository(app.getSearchComponent(), app.getMessagingApiProvider().get()),
                        app.getServerEnvRepositoryProvider().get().getValue().getHostEnv(), savedStateHandle);
            });
            // A new comment repository on the API service for each view model.
            map.put(ItemDetailCommentViewModel.class, () -> {
                AppComponent app = app(activity);
                return new ItemDetailCommentViewModel(app.getFirebaseTrackerProvider().get(), new MeasurementProtocolTracker(activity.getApplication()),
                        app.getUserRegistryProvider().get(), app.getGa4TrackerProvider().get(), new CommentRepository(app.getSearchComponent()),
                        app.busEventRepository());
            });
            // The application component is looked up twice, once per argument; both lookups return
            // the same component.
            map.put(ItemDetailImageViewModel.class, () -> new ItemDetailImageViewModel(app(activity).getGa4TrackerProvider().get(),
                    app(activity).getServerEnvRepositoryProvider().get()));
            // Both view models come from top-level factory functions given the app component and
            // the application; the details one also gets the handle.
            map.put(jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel.class, () ->
                    jp.co.ixralia.fril.ui.settings.AccountSettingsViewModelsKt.createAccountSettingsViewModel(app(activity), activity.getApplication()));
            map.put(app.brands2.DetailsViewModel.class, () ->
                    app.brands2.DetailsViewModelsKt.createDetailsViewModel(app(activity), activity.getApplication(), savedStateHandle));
            // A new sell use case over a new item repository, plus its own like tracker.
            map.put(app.constants.codes.SellItemListViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new app.constants.codes.SellItemListViewModel(new app.sell2.SellItemUseCase(new app.items2.ItemRepository(api)),
                        app.getCashBackRepository(), app.getServerEnvRepositoryProvider().get(),
                        new MeasurementProtocolTracker(activity.getApplication()), app.getGa4TrackerProvider().get(),
                        postLikeTracker(app, api, activity));
            });
            // The auth component's bank repository is fetched once as masterData and shared by the
            // view model and the brand repository made for it. The application is cast once and
            // reused for preferences, bitmaps and temporary images. Three draft repositories come
            // from static AppComponent factories, and the coroutine scope is the app component's.
            map.put(app.listing2.ListingViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                BaseApplication application = (BaseApplication) activity.getApplication();
                jp.co.ixralia.fril.model.BankRepository masterData =
                        EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getBankRepository();
                return new app.listing2.ListingViewModel(app.ga4ParamsGenerator(), app.getGa4TrackerProvider().get(),
                        new MeasurementProtocolTracker(activity.getApplication()), app.getKarteTrackerProvider().get(),
                        app.getServerEnvRepositoryProvider().get(),
                        new PermissionChecker(api, new StateHolder<>(new Permissions())),
                        new UserRepository(api, app.getAuthenticationStore()),
                        new app.garravio.AddItemPreferencesRepository(app.getListingPreferencesStoreProvider().get()),
                        new app.garravio.WarningsFetcher(api), new app.garravio.PriceSuggestionRepository(api),
                        CategoryDataSourceProvider.INSTANCE.provide(app.getAuthComponentProvider().get()), masterData,
                        new app.garravio.PreferencesHolder(application), app.getUserRegistryProvider().get(),
                        AppComponent.createGuestDraftRepository(app), AppComponent.createLocalDraftRepository(app),
                        AppComponent.createDraftApiRepository(app), new app.garravio.SellingFeeFetcher(api),
                        new app.garravio.BitmapLoader(application), new app.garravio.BrandRepository(api, masterData),
                        new app.garravio.TemporaryImageRepository(application), new media.util.LocalImageRepository(),
                        new app.garravio.CategoryFeatureRepository(api),
                        new app.usecase.NotifyIdRequirementUseCase(new IdentityPrefsRepository(app.getIdentificationAlertStoreProvider().get())),
                        ProfileApiProvider.INSTANCE.provide(app.getAuthComponentProvider().get()),
                        auth.DeliveryMethodRepositoryProvider.INSTANCE.provide(app.getAuthComponentProvider().get()),
                        app.busEventRepository(), savedStateHandle, app.getCoroutineScopeProvider().get(),
                        new app.data.barcode.CatalogItemFetcher(api));
            });
            // A background removal module, built on the application, from a module installer,
            // storage repository and subject segmenter holder, plus the two image repositories.
            map.put(app.pelmera.ui.BackgroundRemovalViewModel.class, () -> {
                BaseApplication application = (BaseApplication) activity.getApplication();
                return new app.pelmera.ui.BackgroundRemovalViewModel(new app.garravio.BackgroundRemovalModule(new app.garravio.ModuleInstaller(application),
                        new app.device.StorageRepository(application), new app.garravio.SubjectSegmenterHolder(), application),
                        new app.garravio.TemporaryImageRepository(application), new media.util.LocalImageRepository());
            });
            // The app component is looked up for each argument. Both the root and child category
            // view models take the category data source from the current auth component.
            map.put(app.category.SelectRootCategoryViewModel.class, () -> new app.category.SelectRootCategoryViewModel(
                    CategoryDataSourceProvider.INSTANCE.provide(app(activity).getAuthComponentProvider().get()),
                    app(activity).getServerEnvRepositoryProvider().get(), app(activity).getUserRegistryProvider().get(),
                    app(activity).getGa4TrackerProvider().get(), savedStateHandle));
            // The single-choice and multiple-choice child pages' view models below take the same
            // four parts.
            map.put(app.category.CategorySizeViewModel.class, () -> new app.category.CategorySizeViewModel(
                    CategoryDataSourceProvider.INSTANCE.provide(app(activity).getAuthComponentProvider().get()),
                    app(activity).getGa4TrackerProvider().get(), app(activity).ga4ParamsGenerator(), savedStateHandle));
            map.put(app.category.SelectMultipleChildCategoriesViewModel.class, () -> new app.category.SelectMultipleChildCategoriesViewModel(
                    CategoryDataSourceProvider.INSTANCE.provide(app(activity).getAuthComponentProvider().get()),
                    app(activity).getGa4TrackerProvider().get(), app(activity).ga4ParamsGenerator(), savedStateHandle));
            // Both size view models take only the category data source and the handle.
            map.put(app.sizegroup.SizeGroupViewModel.class, () -> new app.sizegroup.SizeGroupViewModel(
                    CategoryDataSourceProvider.INSTANCE.provide(app(activity).getAuthComponentProvider().get()), savedStateHandle));
            map.put(app.sizegroup.SelectMultipleSizesViewModel.class, () -> new app.sizegroup.SelectMultipleSizesViewModel(
                    CategoryDataSourceProvider.INSTANCE.provide(app(activity).getAuthComponentProvider().get()), savedStateHandle));
            // As for listing, the bank repository is fetched once and shared with the brand
            // repository built for this view model.
            map.put(app.brand.SelectMultipleBrandsViewModel.class, () -> {
                AppComponent app = app(activity);
                jp.co.ixralia.fril.model.BankRepository masterData =
                        EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getBankRepository();
                return new app.brand.SelectMultipleBrandsViewModel(app.getUserRegistryProvider().get(), masterData,
                        new app.garravio.BrandRepository(app.getSearchComponent(), masterData),
                        new MeasurementProtocolTracker(activity.getApplication()), app.getGa4TrackerProvider().get(), savedStateHandle);
            });
            // Two different brand repositories are built: one from app.brands on the application
            // and one from app.garravio on the bank repository.
            map.put(app.brand.BrandSearchHost.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new app.brand.BrandSearchHost(new app.brands.BrandRepository((BaseApplication) activity.getApplication(), api),
                        new app.garravio.BrandRepository(api, EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getBankRepository()),
                        new app.outlet2.PickupBrandsLoader(api), app.getGa4TrackerProvider().get(), app.getUserRegistryProvider().get(), savedStateHandle);
            });
            // A new brand repository and a new repository for this view model, both on one API
            // service instance.
            map.put(jp.co.ixralia.fril.fragment.setting.JalleLixViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new jp.co.ixralia.fril.fragment.setting.JalleLixViewModel(activity.getApplication(), savedStateHandle,
                        new app.garravio.BrandRepository(api, EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getBankRepository()),
                        app.busEventRepository(), new app.garravio.JalleLixRepository(api),
                        new MeasurementProtocolTracker(activity.getApplication()), app.getGa4TrackerProvider().get());
            });
            // The catalog fetcher is a new one on the API service, like the listing view model's;
            // the context holder wraps the application.
            map.put(jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel(app.getGa4TrackerProvider().get(), app.getUserRegistryProvider().get(),
                        CategoryDataSourceProvider.INSTANCE.provide(app.getAuthComponentProvider().get()),
                        new app.data.barcode.CatalogItemFetcher(app.getSearchComponent()), app.getFirebaseTrackerProvider().get(),
                        new app.common2.ContextInstanceHolder(activity.getApplication()), savedStateHandle);
            });
            // The auth component is resolved once as session, and its bank repository and category
            // data source feed the new category filter repository.
            map.put(jp.co.ixralia.fril.ui.search.SearchViewModel2.class, () -> {
                AppComponent app = app(activity);
                auth.AuthComponent session = EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class);
                return new jp.co.ixralia.fril.ui.search.SearchViewModel2(activity.getApplication(), app.getSearchHistoryStoreProvider().get(),
                        session.getSearchCompleteSource(),
                        new app.flow.CategoryFilterRepository(activity.getApplication(), session.getBankRepository(), session.getCategoryDataSource()),
                        app.getPlaybackEventListenerProvider().get(), new MeasurementProtocolTracker(activity.getApplication()),
                        app.getGa4TrackerProvider().get(), app.ga4ParamsGenerator(), new RatPageViewTracker(), savedStateHandle);
            });
            // Two RatPageViewTracker instances are made, one inside the SearchTracker and one as
            // the last argument. The user registry provider is read twice, and the bank repository
            // and category data source go into both the filter repository and the size search
            // parts.
            map.put(jp.co.ixralia.fril.ui.search.SearchViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                auth.AuthComponent session = EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class);
                return new jp.co.ixralia.fril.ui.search.SearchViewModel(activity.getApplication(), api, app.getUserRegistryProvider().get(),
                        session.getSearchConditionRepository(),
                        new app.flow.SearchTracker(new app.history.SearchRepository(api, app.getMessagingApiProvider().get(), activity.getApplication()),
                                app.getUserRegistryProvider().get(), new RatPageViewTracker()),
                        app.getServerEnvRepositoryProvider().get(),
                        new app.flow.CategoryFilterRepository(activity.getApplication(), session.getBankRepository(), session.getCategoryDataSource()),
                        session.getSearchCompleteSource(),
                        new app.search.ui.SizeSearchDependencies(activity.getApplication(), session.getBankRepository(), session.getCategoryDataSource()),
                        app.getPlaybackEventListenerProvider().get(), new EventTracker(), app.getGa4TrackerProvider().get(), app.ga4ParamsGenerator(),
                        postLikeTracker(app, api, activity),
                        app.getSearchHistoryStoreProvider().get(), savedStateHandle, new RatPageViewTracker());
            });
            // Three parts from the auth component and the GA4 tracker, with the handle.
            map.put(jp.co.ixralia.fril.ui.search.detail.DetailSearchViewModel.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.search.detail.DetailSearchViewModel(
                        EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getBankRepository(),
                        CategoryDataSourceProvider.INSTANCE.provide(app.getAuthComponentProvider().get()),
                        app.getGa4TrackerProvider().get(), savedStateHandle);
            });
            // A new ranking fetcher on the API service, and the URI router for links.
            map.put(RankingDetailViewModel.class, () -> {
                AppComponent app = app(activity);
                return new RankingDetailViewModel(savedStateHandle, new RankingFetcher(app.getSearchComponent()),
                        app.getUriRouterRepositoryProvider().get(), app.getGa4TrackerProvider().get());
            });
            // Its own like tracker and a new channel fetcher on one API service instance.
            map.put(app.hilt.fragment.ChannelViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new app.hilt.fragment.ChannelViewModel(activity.getApplication(), new MeasurementProtocolTracker(activity.getApplication()),
                        app.getUserRegistryProvider().get(), app.getServerEnvRepositoryProvider().get(), savedStateHandle,
                        app.getGa4TrackerProvider().get(), postLikeTracker(app, api, activity), new app.history.ChannelFetcher(api));
            });
            // Eleven arguments. The balance and wallet repositories come from static AppComponent
            // factories, and the pay app launcher is on the application.
            map.put(BalanceViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new BalanceViewModel(activity.getApplication(), new CouponsCountFetcher(api), app.getServerEnvRepositoryProvider().get(),
                        AppComponent.createBalanceRepository(app), new BalanceBannerRepository(api), AppComponent.createWalletRepository(app),
                        new PayAppLauncher(activity.getApplication()), new MeasurementProtocolTracker(activity.getApplication()),
                        app.getGa4TrackerProvider().get(), app.getFirebaseTrackerProvider().get(), app.getUriRouterRepositoryProvider().get());
            });
            // A new bank account repository on the API service, plus the auth component's bank
            // repository.
            map.put(BankAccountViewModel.class, () -> {
                AppComponent app = app(activity);
                return new BankAccountViewModel(new BankAccountRepository(app.getSearchComponent()), activity.getApplication(), savedStateHandle,
                        EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class).getBankRepository());
            });
            // The notification repository combines the API service with the unread-count
            // preference store and the unread-count source, the same parts the auth state view
            // model's repository gets.
            map.put(NotificationViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new NotificationViewModel(new MeasurementProtocolTracker(activity.getApplication()),
                        app.getPlaybackEventListenerProvider().get(), new UserRestrictionFetcher(api),
                        new NotificationRepositoryImpl(api, app.getUnreadCountPreferenceStoreProvider().get(), app.getUnreadCountSourceProvider().get()),
                        new MailConfirmationChecker(api), new NotificationsFetcher(api), app.getGa4TrackerProvider().get(),
                        app.getUriRouterRepositoryProvider().get(), savedStateHandle, activity.getApplication());
            });
            // The guest notification repository keeps its prefs on the application and shares the
            // unread-count source.
            map.put(app.synoria.NotificationViewModel2.class, () -> {
                AppComponent app = app(activity);
                return new app.synoria.NotificationViewModel2(app.getPlaybackEventListenerProvider().get(), app.getAuthRepository(),
                        new guestnotificationdata.GuestNotificationRepositoryImpl(new guestnotificationdata.GuestNotificationRepositoryImpl.Prefs(activity.getApplication()),
                                app.getSearchComponent(), app.getUnreadCountSourceProvider().get()),
                        app.getKarteTrackerProvider().get());
            });
            // The GA4 tracker is passed both inside the settings repository and straight to the
            // view model.
            map.put(SavedSearchConditionNotificationSettingsViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new SavedSearchConditionNotificationSettingsViewModel(
                        new app.geocoding.SettingsRepository(api, app.getGa4TrackerProvider().get()),
                        new app.auth.UserRepository(api, app.getAuthenticationStore()), app.getGa4TrackerProvider().get());
            });
            // Both search condition view models get the auth component's condition repository and
            // a new category filter repository on it.
            map.put(SearchConditionViewModel.class, () -> {
                AppComponent app = app(activity);
                auth.AuthComponent session = EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class);
                return new SearchConditionViewModel(session.getSearchConditionRepository(),
                        new app.flow.CategoryFilterRepository(activity.getApplication(), session.getBankRepository(), session.getCategoryDataSource()),
                        app.getGa4TrackerProvider().get());
            });
            map.put(app.filter.SearchConditionViewModel.class, () -> {
                AppComponent app = app(activity);
                auth.AuthComponent session = EntryPoints.get(app.getAuthComponentProvider().get(), auth.AuthComponent.class);
                ApiService api = app.getSearchComponent();
                return new app.filter.SearchConditionViewModel(app.getUserRegistryProvider().get(), session.getSearchConditionRepository(),
                        new app.history.SearchFeaturesFetcher(api),
                        new app.flow.CategoryFilterRepository(activity.getApplication(), session.getBankRepository(), session.getCategoryDataSource()),
                        new app.garravio.JalleLixRepository(api), app.getGa4TrackerProvider().get(),
                        app.getKarteTrackerProvider().get(), app.getUriRouterRepositoryProvider().get());
            });
            // A draft use case and a delete use case on the same API service, the local draft
            // repository, a new permission checker and the app event bus.
            map.put(DraftsViewModel.class, () -> {
                AppComponent app = app(activity);
                return new DraftsViewModel(new DraftItemUseCase(new DraftItemsFetcher(app.getSearchComponent())),
                        app.getGa4TrackerProvider().get(), new DeleteDraftUseCase(app.getSearchComponent()),
                        AppComponent.createLocalDraftRepository(app),
                        new PermissionChecker(app.getSearchComponent(), new StateHolder<>(new Permissions())),
                        app.getAppEventBusProvider().get());
            });
            // The listing flow's view models are built in ListingGraph from the activity and, for
            // those that take one, this handle.
            map.put(jp.co.ixralia.fril.ui.additem.AddItemViewModel.class, () -> ListingGraph.addItem(activity, savedStateHandle));
            map.put(app.feed2.KatabanSearchViewModel.class, () -> ListingGraph.katabanSearch(activity));
            map.put(app.button.ListingGuideViewModel.class, () -> ListingGraph.listingGuide(activity));
            map.put(app.exhibit.ListingConfirmationViewModel.class, () -> ListingGraph.listingConfirmation(activity, savedStateHandle));
            map.put(app.additem.PostCompleteViewModel.class, () -> ListingGraph.postComplete(activity, savedStateHandle));
            map.put(jp.co.ixralia.fril.ui.additem.RemoteDraftViewModel.class, () -> ListingGraph.remoteDraft(activity));
            // The providers made above are registered here; because the map is keyed by class,
            // where they are added does not change which is used.
            map.put(CommentListViewModel.class, commentList);
            map.put(PointHistoryViewModel.class, pointHistory);
            map.put(PhotoWalkthroughViewModel.class, photoWalkthrough);
            // The remote config repository is new for each view model.
            map.put(app.home.tabs.HomeTabsViewModel.class, () -> new app.home.tabs.HomeTabsViewModel(
                    app(activity).getUserRegistryProvider().get(), new app.remoteconfig.RemoteConfigRepositoryImpl()));
            // A new timeline fetcher and its own like tracker.
            map.put(app.feed6.FeedViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new app.feed6.FeedViewModel(new app.home.TimelineFetcher(api), app.getUserRegistryProvider().get(),
                        postLikeTracker(app, api, activity));
            });
            // Reads the playback listener and the GA4 tracker through the component's direct
            // accessors rather than through their providers.
            map.put(app.feed6.TimelineViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new app.feed6.TimelineViewModel(app.getServerEnvRepositoryProvider().get(), app.getUserRegistryProvider().get(),
                        new app.home.TimelineRepository(api), new app.items2.LikedItemsFetcher(api), postLikeTracker(app, api, activity),
                        app.busEventRepository(), app.getUriRouterRepositoryProvider().get(), new RatPageViewTracker(),
                        new MeasurementProtocolTracker(activity.getApplication()), app.getFirebaseTrackerProvider().get(),
                        app.playbackEventListener(), app.ga4Tracker(), app.getKarteBannerRepositoryProvider().get(), savedStateHandle);
            });
            // The context holder wraps the application, and the view model gets this handle.
            map.put(app.webview.WebPageViewModel.class, () -> {
                AppComponent app = app(activity);
                return new app.webview.WebPageViewModel(app.getServerEnvRepositoryProvider().get(), app.getUriRouterRepositoryProvider().get(),
                        new app.common2.ContextHolder(activity.getApplication()), app.getGa4TrackerProvider().get(), savedStateHandle);
            });
            // A new timeline fetcher and a new arrival repository on the one API service, with its
            // own like tracker.
            map.put(app.feed5.TimelineViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new app.feed5.TimelineViewModel(new app.home.TimelineFetcher(api), app.getServerEnvRepositoryProvider().get(),
                        app.getUserRegistryProvider().get(), app.playbackEventListener(), new MeasurementProtocolTracker(activity.getApplication()),
                        app.ga4Tracker(), app.getFirebaseTrackerProvider().get(),
                        postLikeTracker(app, api, activity),
                        app.getUriRouterRepositoryProvider().get(), app.busEventRepository(), new app.home.NewArrivalRepository(api),
                        savedStateHandle);
            });
            // Each status view model gets its own checker, and so its own Retrofit client, from
            // appUpdateChecker.
            map.put(ServiceStatusViewModel.class, () -> new ServiceStatusViewModel(savedStateHandle, appUpdateChecker(activity)));
            map.put(ServiceStatusMessageViewModel.class, () -> new ServiceStatusMessageViewModel(savedStateHandle, appUpdateChecker(activity)));
            // A new expire-points repository on the API service and a measurement tracker on the
            // application.
            map.put(PointExpireLimitViewModel.class, () -> {
                AppComponent app = app(activity);
                return new PointExpireLimitViewModel(activity.getApplication(), new ExpirePointsRepository(app.getSearchComponent()),
                        new MeasurementProtocolTracker(activity.getApplication()), app.getGa4TrackerProvider().get());
            });
            // The profile API comes from the current auth component and the place repository from
            // the app component.
            map.put(jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel(savedStateHandle,
                        ProfileApiProvider.INSTANCE.provide(app.getAuthComponentProvider().get()), app.getGa4TrackerProvider().get(),
                        app.getPlaceRepositoryProvider().get());
            });
            // The root device preference store provider is read twice: once wrapped in a new
            // PreferencesRepository and once passed as is. The user registry value is cast to
            // AuthenticationRepository, which throws ClassCastException if it is of another type.
            map.put(jp.co.ixralia.fril.ui.auth.AuthUiState.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.auth.AuthUiState(activity.getApplication(), new registration.RoutePreferenceUpdater(app(activity).getRegistrationRouteStore()),
                        app.getPlaybackEventListenerProvider().get(), app.getKarteTrackerProvider().get(), app.getGa4TrackerProvider().get(),
                        new app.device.PreferencesRepository(app.getRootDevicePreferenceStoreProvider().get()), app.getRootDevicePreferenceStoreProvider().get(),
                        savedStateHandle, app.getServerEnvRepositoryProvider().get(), app.createRouteHandler(),
                        new registration.RakutenLoginRepository(app.getSearchComponent()), (app.auth.AuthenticationRepository) app.getUserRegistryProvider().get(),
                        new NotificationRepositoryImpl(app.getSearchComponent(), app.getUnreadCountPreferenceStoreProvider().get(), app.getUnreadCountSourceProvider().get()),
                        app.createEnvStore());
            });
            // The registration use case is built new with a request signer on the application and
            // a new env store; the verification view model below builds its own the same way.
            map.put(jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel(app.getServerEnvRepositoryProvider().get(), app.getGa4TrackerProvider().get(),
                        new registration.RegistrationUseCase(app.getMessagingApiProvider().get(), (app.auth.AuthenticationRepository) app.getUserRegistryProvider().get(),
                                new registration.RequestSigner(activity.getApplication()), app.createEnvStore()),
                        savedStateHandle);
            });
            map.put(jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel(app.getFirebaseTrackerProvider().get(),
                        app.getGa4TrackerProvider().get(), app.getPlaybackEventListenerProvider().get(),
                        new InquiryFormAdapter(app.getServerEnvRepositoryProvider().get()),
                        new registration.RegistrationUseCase(app.getMessagingApiProvider().get(), (app.auth.AuthenticationRepository) app.getUserRegistryProvider().get(),
                                new registration.RequestSigner(activity.getApplication()), app.createEnvStore()),
                        new registration.AuthUtils(), new registration.RoutePreferenceUpdater(app(activity).getRegistrationRouteStore()),
                        app.getUserRegistryProvider().get(), new RatPageViewTracker(), savedStateHandle);
            });
            // A new inquiry groups repository on the API service, and a measurement tracker on the
            // application.
            map.put(jp.co.ixralia.fril.ui.help.HelpViewModel.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.help.HelpViewModel(activity.getApplication(), app.getUserRegistryProvider().get(),
                        app.getServerEnvRepositoryProvider().get(), new app.support.inquiry.InquiryGroupsRepository(app.getSearchComponent()),
                        new MeasurementProtocolTracker(activity.getApplication()));
            });
            map.put(jp.co.ixralia.fril.ui.help.HelpInquiryViewModel.class, () -> new jp.co.ixralia.fril.ui.help.HelpInquiryViewModel(
                    activity.getApplication(), app(activity).getUserRegistryProvider().get(),
                    new MeasurementProtocolTracker(activity.getApplication()), savedStateHandle));
            // Two item repositories from different packages are built on the same API service,
            // next to a new sell use case.
            map.put(app.constants.codes.SellInquiryViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new app.constants.codes.SellInquiryViewModel(new app.sell2.SellItemUseCase(new app.items2.ItemRepository(api)),
                        app.getUserRegistryProvider().get(), new MeasurementProtocolTracker(activity.getApplication()),
                        new app.itemsearch.ItemRepository(api), savedStateHandle);
            });
            map.put(jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListViewModel.class, () -> {
                AppComponent app = app(activity);
                return new jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListViewModel(new MeasurementProtocolTracker(activity.getApplication()),
                        app.getGa4TrackerProvider().get(), new app.itemsearch.ItemRepository(app.getSearchComponent()));
            });
            // Its own like tracker and a new liked-items fetcher on one API service instance.
            map.put(app.item.list.LikedItemsViewModel.class, () -> {
                AppComponent app = app(activity);
                ApiService api = app.getSearchComponent();
                return new app.item.list.LikedItemsViewModel(new app.items2.LikedItemsFetcher(api), app.busEventRepository(),
                        postLikeTracker(app, api, activity),
                        new MeasurementProtocolTracker(activity.getApplication()), app.getGa4TrackerProvider().get(),
                        app.getFirebaseTrackerProvider().get(), savedStateHandle);
            });
            // A new commented-items fetcher, with the same trackers and handle as the liked items
            // view model.
            map.put(app.item.list.ItemSoldStatusViewModel.class, () -> {
                AppComponent app = app(activity);
                return new app.item.list.ItemSoldStatusViewModel(new app.items2.CommentedItemsFetcher(app.getSearchComponent()), app.busEventRepository(),
                        new MeasurementProtocolTracker(activity.getApplication()), app.getGa4TrackerProvider().get(),
                        app.getFirebaseTrackerProvider().get(), savedStateHandle);
            });
            // A class listed in getViewModelKeys but missing from this map has no provider and
            // cannot be built here.
            return map;
        }

        /**
         * No view model here is built through an assisted factory, so the assisted map is empty.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    /** The views' side: Hilt views of an activity get their fields from here. */
    public static final class ViewBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
        private final ActivityC activityC;

        ViewBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        /**
         * The view is accepted but not kept; every view of the activity gets the same kind of
         * component.
         */
        @Override
        public ViewBuilder view(android.view.View view) {
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewComponent build() {
            // The view component is a new VerificationViewInjector given the application component
            // reached through this activity.
            return new VerificationViewInjector(app(activityC.activity));
        }
    }
}
