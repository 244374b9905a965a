package app.feed4;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DefaultStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Reading this field makes sure MyListTabViewModel is initialized.
        KProperty<Object>[] delegatedProperties = MyListTabViewModel.$$delegatedProperties;
        // The default state starts with the flag false.
        return new FilterState(false);
    }
}
