/*
 * Builds a ServiceProvider by giving each of its ten repository fields a DoubleCheck-wrapped
 * SwitchProvider with its own id. Each repository is therefore created lazily on its first get and
 * then reused within that provider.
 */
package app.component;

import dagger.internal.DoubleCheck;
import session.SessionComponent;

public final class ServiceBinder implements SessionComponent.Builder {
    public final AppComponent component;

    public ServiceBinder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final ServiceProvider build() {
        ServiceProvider provider = new ServiceProvider();
        AppComponent appComponent = this.component;
        // Each id has to match the case in SwitchProvider.get that builds this field's type; for
        // example, id 0 yields an AuthRepositoryImpl for the GuestUserRegistryRepository provider.
        // The cast inside get is unchecked, so a wrong id shows up as a ClassCastException where
        // the value is used, not inside get.
        provider.itemRepository = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 0));
        provider.shippingRepository = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 1));
        provider.searchConditionRepository = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 2));
        provider.categoryService = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 3));
        provider.brandRepository = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 4));
        provider.userService = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 5));
        provider.sizeRepository = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 6));
        provider.sessionStore = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 7));
        provider.notificationService = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 8));
        provider.fcmTokenRepository = DoubleCheck.provider(new ServiceProvider.SwitchProvider<>(appComponent, 9));
        return provider;
    }
}
