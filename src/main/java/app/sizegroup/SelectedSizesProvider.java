/*
 * Creates the starting SelectMultipleSizesUiStateImpl from a SavedStateHandle, using the list
 * stored under "selected_size_ids" (the key SizeGroupArgs writes) and false as the second
 * argument.
 */
package app.sizegroup;

import java.util.List;

import androidx.lifecycle.SavedStateHandle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SelectedSizesProvider implements Function0 {
    public final SavedStateHandle savedState;

    public SelectedSizesProvider(SavedStateHandle savedState) {
        this.savedState = savedState;
    }

    @Override
    public final Object invoke() {
        List list = (List) this.savedState.get("selected_size_ids");
        // A missing entry becomes an empty list, so the state never receives null here.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return new SelectMultipleSizesUiStateImpl(list, false);
    }
}
