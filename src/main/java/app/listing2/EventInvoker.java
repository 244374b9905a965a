/*
 * Turns a one-argument CategoryFeature callback into a no-argument function. The feature is fixed
 * when the object is built, so every invoke sends the same value.
 */
package app.listing2;

import app.itemdetail.CategoryFeature;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 束縛した {@link CategoryFeature} を引数に {@code onEvent} を呼び出す。
 */
public final class EventInvoker implements Function0<Unit> {
    public final Function1<CategoryFeature, Unit> onEvent;
    public final CategoryFeature eventArg;

    public EventInvoker(Function1<CategoryFeature, Unit> onEvent, CategoryFeature eventArg) {
        this.onEvent = onEvent;
        this.eventArg = eventArg;
    }

    @Override
    public Unit invoke() {
        // A null onEvent is not checked at construction and only fails here, with a
        // NullPointerException.
        onEvent.invoke(eventArg);
        return Unit.INSTANCE;
    }
}
