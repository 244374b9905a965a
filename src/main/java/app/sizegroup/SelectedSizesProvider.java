package app.sizegroup;

import java.util.List;

import androidx.lifecycle.L_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SelectedSizesProvider implements Function0 {
    public final L_2 savedState;

    public SelectedSizesProvider(L_2 savedState) {
        this.savedState = savedState;
    }

    @Override
    public final Object invoke() {
        // Reads the view model's delegated property table before building the state.
        KProperty[] properties = SelectMultipleSizesViewModel.properties;
        // Restores previously selected ids from saved state; a missing entry becomes an empty list
        // so the state never holds null.
        List list = (List) this.savedState.b("selected_size_ids");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // The second argument is passed through unchanged to the state constructor.
        return new SelectMultipleSizesUiStateImpl(list, 2);
    }
}
