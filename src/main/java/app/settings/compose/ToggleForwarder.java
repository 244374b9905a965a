/*
 * Turns a switch's one-argument boolean callback into a three-argument event carrying the captured
 * condition's id, its list index and the new checked value.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ToggleForwarder implements Function1 {
    public final /* synthetic */ Function3 onResult;
    public final /* synthetic */ SavedSearchConditionNotificationSettings item;
    public final /* synthetic */ int index;

    public /* synthetic */ ToggleForwarder(Function3 onResult, SavedSearchConditionNotificationSettings item, int index) {
        this.onResult = onResult;
        this.item = item;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object checked) {
        boolean booleanValue = ((Boolean) checked).booleanValue();
        // The id, index, checked order matches the Long, Integer and Boolean unboxing in
        // SwitchChangedHandler's invoke.
        this.onResult.invoke(this.item.getId(), Integer.valueOf(this.index), Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
