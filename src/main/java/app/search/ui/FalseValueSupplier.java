/*
 * Creates a new Compose mutable state holding false, using structural equality, each time it is
 * invoked.
 */
package app.search.ui;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class FalseValueSupplier implements Function0 {
    @Override
    public Object invoke() {
        Boolean value = Boolean.FALSE;
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
