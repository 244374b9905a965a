/*
 * Builds a new SingleSelectState from a stored CategoryFeature and key each time it is invoked,
 * giving it a new ComposeState made from fixed arguments.
 */
package app.feature;

import app.itemdetail.CategoryFeature;

import state.ComposeState;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ProviderFactory implements Function0 {
    public final String key;
    public final CategoryFeature source;

    public ProviderFactory(CategoryFeature categoryFeature, String str) {
        this.source = categoryFeature;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty<Object>[] properties = SingleSelectViewModel.delegatedProperties;
        // Because the ComposeState is created per call, two invocations never share a state
        // object.
        return new SingleSelectState(this.source, this.key, new ComposeState(null, 7, 0L));
    }
}
