package app.brands2;

import G0.x1_2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DefaultStringSupplier implements Function0 {
    public DefaultStringSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading this static field forces UserReviewViewModel's class initialization before the
        // value is built.
        KProperty[] propertyArray = UserReviewViewModel.properties;
        return x1_2.h("");
    }
}
