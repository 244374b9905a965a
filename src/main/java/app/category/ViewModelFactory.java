package app.category;

import Q0.u_2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ViewModelFactory
implements Function0 {
    @Override
    public final Object invoke() {
        // Touches the property array before building a new, empty u_2 on each call.
        KProperty[] kPropertyArray = CategoryViewModel.propertyRefs;
        return new u_2<>();
    }
}
