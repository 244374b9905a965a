/*
 * Builds a new PagerState for each boxed Integer page it receives; a null argument throws when it
 * is unboxed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IntToStateMapper implements Function1 {
    @Override
    public final Object invoke(Object pageArg) {
        int value = (Integer) pageArg;
        return new PagerState(value);
    }
}
