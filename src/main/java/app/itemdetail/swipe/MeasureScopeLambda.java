/*
 * Turns a single change into a DragUpdateAction call: the long that m_2.g returns for the change
 * is wrapped in e_2 as the delta, and change.a() is called only after the drag update has run.
 */
package app.itemdetail.swipe;

import Y0.e_2;
import l1.m_2;
import l1.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasureScopeLambda implements Function1 {
    public final DragUpdateAction onDrag;

    public MeasureScopeLambda(DragUpdateAction child) {
        this.onDrag = child;
    }

    @Override
    public final Object invoke(Object arg1) {
        y_2 change = (y_2) arg1;
        long size = m_2.g(change, false);
        e_2 offset = new e_2(size);
        this.onDrag.invoke(change, offset);
        change.a();
        return Unit.INSTANCE;
    }
}
