package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Always throws IllegalStateException with a fixed message when invoked; it never returns.
 */
public final class ShimmerMissingInvoker implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("ShimmerController not found");
    }
}
