/*
 * Zero-argument function that calls the captured two-argument content with the boxed index and the
 * captured list, then returns Unit. The list is stored in the Object field item and is passed
 * whole, not as a single element.
 */
package app.gallery;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredArgumentFunction implements Function0 {
    public final Function2 content;
    public final int index;
    public final Object item;

    public DeferredArgumentFunction(int i, List list, Function2 function2) {
        this.content = function2;
        this.index = i;
        this.item = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.content.invoke(Integer.valueOf(this.index), this.item);
        return Unit.INSTANCE;
    }
}
