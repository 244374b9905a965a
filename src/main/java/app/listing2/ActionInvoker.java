/*
 * Turns a one-argument FilterKind callback into a no-argument function. The FilterKind is fixed
 * when the object is built, so every invoke passes that same value.
 */
package app.listing2;

import app.sell.listing.FilterKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 束縛した {@link FilterKind} を引数に {@code onAction} を呼び出す。
 */
public final class ActionInvoker implements Function0<Unit> {
    public final Function1<FilterKind, Unit> onAction;
    public final FilterKind actionArg;

    public ActionInvoker(Function1<FilterKind, Unit> onAction, FilterKind actionArg) {
        this.onAction = onAction;
        this.actionArg = actionArg;
    }

    @Override
    public Unit invoke() {
        // A null onAction is not caught by the constructor and only fails here, with a
        // NullPointerException.
        onAction.invoke(actionArg);
        return Unit.INSTANCE;
    }
}
