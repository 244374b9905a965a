/*
 * Builds a fresh observable Boolean state set to false on each invoke, so every call returns a
 * separate holder.
 */
package app.listing2;

import kotlin.jvm.functions.Function0;

/**
 * false を初期値とする状態を生成する。
 */
public final class FalseStateProvider implements Function0<Object> {
    public FalseStateProvider() {}

    @Override
    public Object invoke() {
        // structuralEqualityPolicy makes writes that equal the current value, such as false
        // written over false, count as no change.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
