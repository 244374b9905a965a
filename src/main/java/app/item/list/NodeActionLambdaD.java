/*
 * Zero-argument callback that sends the SellStatus stored at construction to onClick each time,
 * then returns Unit.
 */
package app.item.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sell.SellStatus;

public final class NodeActionLambdaD implements Function0 {
    public final Function1 onClick;
    /**
     * Captured once. Every call passes this same SellStatus value.
     */
    public final SellStatus status;

    public NodeActionLambdaD(Function1 onClick, SellStatus status) {
        this.onClick = onClick;
        this.status = status;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke(this.status);
        return Unit.INSTANCE;
    }
}
