/*
 * Supplies new Transformation instances as the factory behind Transformation.POOL.
 */
package app.geometry;

import kotlin.jvm.functions.Function0;

public final class MatrixFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new Transformation();
    }
}
