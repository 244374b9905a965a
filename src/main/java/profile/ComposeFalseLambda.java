package profile;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Factory that gives mutableStateOf a Boolean false as its starting value.
 */
public final class ComposeFalseLambda implements Function0 {
    @Override
    public final Object invoke() {
        Boolean initialValue = Boolean.FALSE;
        return SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
    }
}
