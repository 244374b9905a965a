package app.category;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SelectedCategoriesProvider
implements Function0 {
    public final SelectMultipleChildCategoriesViewModel viewModel;
    public final androidx.lifecycle.L_2 savedState;

    /**
     * Reads selected ids from the saved state each time it is invoked, not at construction.
     */
    public SelectedCategoriesProvider(SelectMultipleChildCategoriesViewModel selectMultipleChildCategoriesViewModel, androidx.lifecycle.L_2 savedStateHandle) {
        this.viewModel = selectMultipleChildCategoriesViewModel;
        this.savedState = savedStateHandle;
    }

    @Override
    public final Object invoke() {
        KProperty[] kPropertyArray = SelectMultipleChildCategoriesViewModel.uiStateImplProperties;
        SelectCategoryType selectCategoryType = this.viewModel.type;
        // A missing "selected_category_ids" entry yields null, which becomes an empty list.
        List list = (List)this.savedState.b((String)"selected_category_ids");
        Collection collection = list != null ? list : CollectionsKt.emptyList();
        // 4 & 2 is 0, so the saved or empty list is always used and emptySet never is.
        Collection collection2 = (4 & 2) != 0 ? SetsKt.emptySet() : collection;
        return new SelectMultipleChildCategoriesUiState(selectCategoryType, collection2, false);
    }
}
