/*
 * Zero-argument callback that hands its stored AdState to onClick whenever it runs, then returns
 * Unit.
 */
package app.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowNodeAction implements Function0 {
    public final Function1 onClick;
    /**
     * Captured once, so every call passes this same object.
     */
    public final AdState adState;

    public ShowNodeAction(Function1 onClick, AdState adState) {
        this.onClick = onClick;
        this.adState = adState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke(this.adState);
        return Unit.INSTANCE;
    }
}
