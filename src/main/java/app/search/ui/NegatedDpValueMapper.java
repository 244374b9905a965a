/*
 * Maps an Integer to the negative of ListDimens.cellSize converted to dp with the captured
 * density. The argument only gets unboxed, so the result is the same for every input, and a null
 * or non-Integer input throws.
 */
package app.search.ui;

import app.theme.ListDimens;
import unit.Density;
import kotlin.jvm.functions.Function1;

public final class NegatedDpValueMapper implements Function1 {
    public final Density density;

    public NegatedDpValueMapper(Density density) {
        this.density = density;
    }

    @Override
    public Object invoke(Object p0) {
        int unused = ((Integer) p0).intValue();
        float value = ListDimens.cellSize;
        float dp = density.toDp(value);
        float result = -dp;
        Float resultFloat = result;
        return resultFloat;
    }
}
