package app.category;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory
implements Function0 {
    @Override
    public final Object invoke() {
        // Builds a new, empty list on each call.
        return new SnapshotStateList<>();
    }
}
