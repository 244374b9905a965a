/*
 * Session-level component that hands out repositories through memoizing providers and also keeps
 * four session objects of its own. ServiceBinder.build fills the ten provider fields before
 * returning an instance; on an instance created any other way those fields are null, and the
 * provider-backed getters throw NullPointerException. Each getter calls get on exactly one
 * provider, and the nested SwitchProvider decides by id which repository to construct from the
 * root component. The four session objects are created along with the instance and returned as
 * they are, so every caller of one ServiceProvider shares them.
 */
package app.component;

import app.account.UserRepository;
import app.auth.AuthRepositoryImpl;
import app.auth.IdConnectionRepository;
import app.garravio.FrilRemoteDataSource;
import app.garravio.FrilRepository;
import app.brands.BrandRepository;
import app.brands.DataRepository;
import catalog.CatalogCompletesRepository;
import catalog.CatalogCompleteRepository;
import app.delivery.DeliveryMethodRepository;
import app.history.SearchConditionRepositoryImpl;
import app.history.SuggestRepository;
import app.itemdetail.CategoryDataSource;
import app.items3.ProfileApi;
import app.search.SearchCompleteSource;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;
import favorites.FavoriteRepository;
import dagger.internal.Provider;
import jp.co.ixralia.fril.model.BankRepository;
import jp.co.ixralia.fril.model.UserModel;
import jp.co.ixralia.fril.model.search.SearchConditionRepository;
import notices.NotificationSettingRepository;
import session.SessionAccount;
import session.SessionFavorites;
import session.SessionNotificationSettings;
import session.SessionUser;
import sources.AccountSource;
import user.ConnectionRepository;
import user.GuestUserRegistryRepository;

public final class ServiceProvider extends BaseServiceComponent {
    /**
     * Assigned only in ServiceBinder.build; the generic type, not the field name, tells which
     * repository each field provides.
     */
    public Provider<GuestUserRegistryRepository> itemRepository;
    public Provider<ConnectionRepository> shippingRepository;
    public Provider<SearchConditionRepository> searchConditionRepository;
    public Provider<ProfileApi> categoryService;
    public Provider<DataRepository> brandRepository;
    public Provider<BankRepository> userService;
    public Provider<CategoryDataSource> sizeRepository;
    public Provider<CatalogCompleteRepository> sessionStore;
    public Provider<SearchCompleteSource> notificationService;
    public Provider<DeliveryMethodRepository> fcmTokenRepository;
    /**
     * Created once per ServiceProvider, and built eagerly even if no caller ever asks for them.
     */
    public final UserModel userModel = new SessionUser();
    public final FavoriteRepository favoriteRepository = new SessionFavorites();
    public final AccountSource accountSource = new SessionAccount();
    public final NotificationSettingRepository notificationSettingRepository = new SessionNotificationSettings();

    @Override
    public final GuestUserRegistryRepository getGuestUserRegistryRepository() {
        return itemRepository.get();
    }

    @Override
    public final GuestUserRegistryRepository authRepository() {
        // Reads the same provider as getGuestUserRegistryRepository, so once DoubleCheck has
        // memoized the value both getters return one shared instance.
        return itemRepository.get();
    }

    @Override
    public final UserModel userModel() {
        return userModel;
    }

    @Override
    public final FavoriteRepository getFavoriteRepository() {
        return favoriteRepository;
    }

    @Override
    public final AccountSource getAccountSource() {
        return accountSource;
    }

    @Override
    public final NotificationSettingRepository getNotificationSettingRepository() {
        return notificationSettingRepository;
    }

    @Override
    public final CatalogCompleteRepository getCatalogCompleteRepository() {
        return sessionStore.get();
    }

    @Override
    public final DeliveryMethodRepository getDeliveryMethodRepository() {
        return fcmTokenRepository.get();
    }

    @Override
    public final SearchConditionRepository getSearchConditionRepository() {
        return searchConditionRepository.get();
    }

    @Override
    public final ConnectionRepository getConnectionRepository() {
        return shippingRepository.get();
    }

    @Override
    public final ProfileApi getProfileApi() {
        return categoryService.get();
    }

    @Override
    public final DataRepository getDataRepository() {
        return brandRepository.get();
    }

    @Override
    public final BankRepository getBankRepository() {
        return userService.get();
    }

    @Override
    public final SearchCompleteSource getSearchCompleteSource() {
        return notificationService.get();
    }

    @Override
    public final CategoryDataSource getCategoryDataSource() {
        return sizeRepository.get();
    }

    /**
     * Provider that builds one of ten repositories, chosen by id. ServiceBinder wraps each
     * SwitchProvider in DoubleCheck, so this get normally runs once per wrapper.
     */
    public static final class SwitchProvider<T> implements Provider<T> {
        public final AppComponent component;
        /**
         * Selects the branch in get; the valid values are 0 through 9.
         */
        public final int id;

        public SwitchProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            // Each call builds a new instance here; any reuse depends on the DoubleCheck wrapper
            // applied in ServiceBinder.
            switch (id) {
                // Built from the user preferences store; in ServiceBinder this becomes
                // itemRepository, the GuestUserRegistryRepository provider.
                case 0:
                    AppComponent appComponent = this.component;
                    return (T) new AuthRepositoryImpl(appComponent.getUserPreferencesStoreProvider().get());
                // Cases 1, 2, 3, 7 and 8 each need only the root component's search component.
                case 1:
                    return (T) new IdConnectionRepository(this.component.getSearchComponent());
                case 2:
                    return (T) new SearchConditionRepositoryImpl(this.component.getSearchComponent());
                case 3:
                    return (T) new UserRepository(this.component.getSearchComponent());
                case 4:
                    // Also takes the messaging API from its provider; the result fills the
                    // DataRepository provider.
                    return (T) new FrilRemoteDataSource(component.getSearchComponent(), component.getMessagingApiProvider().get());
                case 5:
                    // The application is cast to BaseApplication, so a ClassCastException follows
                    // if the application class does not extend it. checkNotNullFromComponent then
                    // throws NullPointerException if the application is null.
                    BaseApplication baseApplication = (BaseApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.getApplicationModule());
                    Preconditions.checkNotNullFromComponent(baseApplication);
                    return (T) new BrandRepository(baseApplication, this.component.getSearchComponent());
                case 6:
                    // Also takes the coroutine scope from its provider; the result fills the
                    // CategoryDataSource provider.
                    return (T) new FrilRepository(component.getSearchComponent(), component.getCoroutineScopeProvider().get());
                case 7:
                    return (T) new CatalogCompletesRepository(component.getSearchComponent());
                case 8:
                    return (T) new SuggestRepository(component.getSearchComponent());
                case 9:
                    BaseApplication baseApplication2 = (BaseApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.getApplicationModule());
                    Preconditions.checkNotNullFromComponent(baseApplication2);
                    // The fully qualified name selects app.geocoding.DeliveryMethodRepository, a
                    // different type from the imported app.delivery one that the provider field is
                    // declared with. The application goes in through a DeliveryMethodContext.
                    return (T) new app.geocoding.DeliveryMethodRepository(new app.geocoding.DeliveryMethodRepository.DeliveryMethodContext(baseApplication2), this.component.getSearchComponent());
                default:
                    // Reached only for an id outside 0 to 9; the error carries that id as its
                    // message.
                    throw new AssertionError(this.id);
            }
        }
    }
}
