/*
 * Click callback that hands a captured JalleLix2 value to a captured one-argument handler and
 * returns Unit.
 */
package app.settings.compose;

import app.itemdetail.JalleLix2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class InvokeWithProfile implements Function0 {
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ JalleLix2 profile;

    public /* synthetic */ InvokeWithProfile(Function1 onSelect, JalleLix2 profile) {
        this.onSelect = onSelect;
        this.profile = profile;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value is fixed at construction, so every invocation passes the same object.
        this.onSelect.invoke(this.profile);
        return Unit.INSTANCE;
    }
}
