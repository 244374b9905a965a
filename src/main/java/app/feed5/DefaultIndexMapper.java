package app.feed5;

import c0.M0_2;

import kotlin.jvm.functions.Function1;

/**
 * Returns -10 for every index, whatever the input.
 */
public final class DefaultIndexMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        M0_2 easing = ActionButtons.fadeInSpec;
        return -10;
    }
}
