package app.component;

import app.account.UserRepositoryImpl;
import app.auth.AuthRepositoryImpl;
import app.auth.ConnectionRepositoryImpl;
import app.auth.FirebaseTokenFetcher;
import app.garravio.BrandRepositoryImpl;
import app.garravio.CategoryDataSourceImpl;
import app.brands.BankRepositoryImpl;
import app.brands.BrandRepository;
import catalog.CatalogCompletesRepository;
import app.completion.CatalogCompleteRepository;
import app.delivery.DeliveryMethodRepository;
import app.geocoding.DeliveryMethodRepositoryImpl;
import app.history.SearchConditionRepositoryImpl;
import app.history.SuggestRepository;
import app.itemdetail.CategoryDataSource;
import app.login.AuthRepository;
import app.login.ConnectionRepository;
import app.search.SearchCompleteSource;
import app.account.UserRepository;
import jp.co.ixralia.fril.model.BankRepository;
import jp.co.ixralia.fril.model.search.SearchConditionRepository;

/**
 * Field names do not match their types; each getter returns the field whose type it declares, so
 * go by type when rewiring.
 */
public final class ServiceProvider extends BaseServiceComponent {
    public qb.d_2<AuthRepository> itemRepository;
    public qb.d_2<ConnectionRepository> shippingRepository;
    public qb.d_2<SearchConditionRepository> searchConditionRepository;
    public qb.d_2<UserRepository> categoryService;
    public qb.d_2<BrandRepository> brandRepository;
    public qb.d_2<BankRepository> userService;
    public qb.d_2<CategoryDataSource> sizeRepository;
    public qb.d_2<CatalogCompleteRepository> sessionStore;
    public qb.d_2<SearchCompleteSource> notificationService;
    public qb.d_2<DeliveryMethodRepository> fcmTokenRepository;

    @Override
    public final AuthRepository getAuthRepository() {
        return itemRepository.get();
    }

    @Override
    public final CatalogCompleteRepository getSearchConditionValueRepository() {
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
    public final UserRepository getUserRepository() {
        return categoryService.get();
    }

    @Override
    public final BrandRepository getBrandRepository() {
        return brandRepository.get();
    }

    @Override
    public final BankRepository getBankRepository() {
        return userService.get();
    }

    @Override
    public final SearchCompleteSource getZozoRepository() {
        return notificationService.get();
    }

    @Override
    public final CategoryDataSource getCategoryDataSource() {
        return sizeRepository.get();
    }

    /**
     * One class serves every binding, choosing what to build by id; the unchecked cast to T holds
     * only if the field's type matches the case's result.
     */
    public static final class SwitchProvider<T> implements qb.d_2<T> {
        public final AppComponent component;
        public final int id;

        public SwitchProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            // Each call builds a new instance here; any reuse depends on the qb.a_2.a wrapper
            // applied in ServiceBinder.
            switch (id) {
                case 0:
                    AppComponent appComponent = this.component;
                    return (T) new AuthRepositoryImpl(
                        appComponent.searchRepositoryProvider.get(),
                        appComponent.provideSearchComponent(),
                        appComponent.createLeClient.get(),
                        new FirebaseTokenFetcher()
                    );
                case 1:
                    return (T) new ConnectionRepositoryImpl(this.component.provideSearchComponent());
                case 2:
                    return (T) new SearchConditionRepositoryImpl(this.component.provideSearchComponent());
                case 3:
                    return (T) new UserRepositoryImpl(this.component.provideSearchComponent());
                case 4:
                    return (T) new BrandRepositoryImpl(component.provideSearchComponent(), component.searchRepositoryProvider.get());
                case 5:
                    BaseApplication baseApplication = this.component.applicationModule.application;
                    // The application is checked before use in cases 5 and 9, the only cases that
                    // need it.
                    qb.c_2.b(baseApplication);
                    return (T) new BankRepositoryImpl(baseApplication, this.component.provideSearchComponent());
                case 6:
                    return (T) new CategoryDataSourceImpl(component.provideSearchComponent(), component.coroutineScopeProvider.get());
                case 7:
                    return (T) new CatalogCompletesRepository(component.provideSearchComponent());
                case 8:
                    return (T) new SuggestRepository(component.provideSearchComponent());
                case 9:
                    BaseApplication baseApplication2 = this.component.applicationModule.application;
                    qb.c_2.b(baseApplication2);
                    return (T) new DeliveryMethodRepositoryImpl(new DeliveryMethodRepositoryImpl.DeliveryMethodContext(baseApplication2), this.component.provideSearchComponent());
                default:
                    // Reached only for an id outside 0 to 9.
                    throw new AssertionError(this.id);
            }
        }
    }
}
