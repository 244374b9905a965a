/*
 * Supplies blank MultiRect instances as the factory behind MultiRect.POOL.
 */
package app.geometry;

import kotlin.jvm.functions.Function0;

public final class RectFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new MultiRect();
    }
}
