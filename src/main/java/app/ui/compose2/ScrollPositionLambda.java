package app.ui.compose2;

import B0.O_2;

import m0.E_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a float that depends on whether the list has moved from its start.
 */
public final class ScrollPositionLambda implements Function0<Object> {
    public final E_2 scrollState;

    public ScrollPositionLambda(E_2 brandList) {
        this.scrollState = brandList;
    }

    @Override
    public final Object invoke() {
        // Zero only while the list sits at its very first position and offset
        float f = 0.0f;
        // Either a nonzero index or a nonzero offset counts as scrolled.
        if (this.scrollState.h() != 0 || this.scrollState.i() != 0) {
            f = O_2.a;
        }
        return Float.valueOf(f);
    }
}
