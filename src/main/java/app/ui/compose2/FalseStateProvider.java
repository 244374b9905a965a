/*
 * Creates a new Compose mutable state set to false on each call, using structural equality to
 * decide whether a write is a change.
 */
package app.ui.compose2;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateProvider implements Function0<Object> {
    public FalseStateProvider() {
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
