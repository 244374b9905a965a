/*
 * Builds a fresh Bundle on each call holding one entry under the key initial_search_condition. Its
 * value is whatever the wrapped getter returns at that moment.
 */
package app.search2;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class InitialSearchConditionProvider implements Function0 {
    public final Function0 conditionGetter;

    public InitialSearchConditionProvider(Function0 conditionGetter) {
        this.conditionGetter = conditionGetter;
    }

    @Override
    public final Object invoke() {
        return BundleKt.bundleOf(TuplesKt.to("initial_search_condition", this.conditionGetter.invoke()));
    }
}
