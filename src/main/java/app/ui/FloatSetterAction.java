/*
 * Snaps a captured PagerController to the Float received as the first argument; the second
 * argument is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatSetterAction implements Function2 {
    public final PagerController state;

    public FloatSetterAction(PagerController state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object valueArg, Object secondArg) {
        // A null or non-Float argument fails here, before snapTo runs.
        float value = (Float) valueArg;
        state.snapTo(value);
        return Unit.INSTANCE;
    }
}
