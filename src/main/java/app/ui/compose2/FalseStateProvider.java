package app.ui.compose2;

import G0.x1_2;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke creates a new state holder that starts false.
 */
public final class FalseStateProvider implements Function0<Object> {
    public FalseStateProvider() {
    }

    @Override
    public final Object invoke() {
        return x1_2.h(Boolean.FALSE);
    }
}
