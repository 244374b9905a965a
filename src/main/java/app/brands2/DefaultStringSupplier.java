/*
 * Each invoke returns a new Compose mutable state that starts as an empty string and compares
 * values structurally.
 */
package app.brands2;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class DefaultStringSupplier implements Function0 {
    public DefaultStringSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
