/*
 * Zero-argument callback that passes its stored SellStatus to onClick each time it runs, then
 * returns Unit.
 */
package app.item.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sell.SellStatus;

public final class NodeActionLambda implements Function0 {
    public final Function1 onClick;
    /**
     * Fixed when the object is built. Reporting a different status needs a new instance.
     */
    public final SellStatus status;

    public NodeActionLambda(Function1 onClick, SellStatus status) {
        this.onClick = onClick;
        this.status = status;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke(this.status);
        return Unit.INSTANCE;
    }
}
