/*
 * Takes a possibly null string, wraps it as a list and passes that list to one callback, then
 * calls a second, no-argument callback.
 */
package app.feature;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListLambda implements Function1 {
    public final Function1 onValue;
    public final Function0 onEmpty;

    public ListLambda(Function0 function0, Function1 function1) {
        this.onValue = function1;
        this.onEmpty = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // listOfNotNull gives an empty list for null and a one-element list otherwise, so "a"
        // becomes ["a"].
        List listOfNotNull = CollectionsKt.listOfNotNull((String) obj);
        this.onValue.invoke(listOfNotNull);
        // Runs after onValue on every call, whether or not the list is empty.
        this.onEmpty.invoke();
        return Unit.INSTANCE;
    }
}
