package app.component;

import app.host.ComponentHost;

/**
 * Supplies a fresh ServiceProvider per call, wiring each field to a SwitchProvider keyed by the
 * same id that SwitchProvider.get switches on.
 */
public final class ServiceBinder implements ComponentHost.ServiceFactory {
    public final AppComponent component;

    public ServiceBinder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final ServiceProvider createServices() {
        ServiceProvider provider = new ServiceProvider();
        AppComponent appComponent = this.component;
        // Each id must match its case in SwitchProvider.get; an unmatched id only fails, with
        // AssertionError, when get is called.
        provider.itemRepository = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 0));
        provider.shippingRepository = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 1));
        provider.searchConditionRepository = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 2));
        provider.categoryService = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 3));
        provider.brandRepository = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 4));
        provider.userService = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 5));
        provider.sizeRepository = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 6));
        provider.sessionStore = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 7));
        provider.notificationService = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 8));
        provider.fcmTokenRepository = qb.a_2.a(new ServiceProvider.SwitchProvider<>(appComponent, 9));
        return provider;
    }
}
