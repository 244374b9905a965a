/*
 * Builds the initial SelectMultipleChildCategoriesUiStateImpl from the view model's type and the
 * ids saved under "selected_category_ids" in the SavedStateHandle, with false as the last
 * argument. A new instance is created on every call.
 */
package app.category;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class SelectedCategoriesProvider
implements Function0 {
    public final SelectMultipleChildCategoriesViewModel viewModel;
    public final androidx.lifecycle.SavedStateHandle savedState;

    public SelectedCategoriesProvider(SelectMultipleChildCategoriesViewModel selectMultipleChildCategoriesViewModel, androidx.lifecycle.SavedStateHandle savedStateHandle) {
        this.viewModel = selectMultipleChildCategoriesViewModel;
        this.savedState = savedStateHandle;
    }

    @Override
    public final Object invoke() {
        SelectCategoryType selectCategoryType = this.viewModel.getType();
        // The cast throws ClassCastException if that key holds something other than a List.
        List list = (List)this.savedState.get("selected_category_ids");
        // A missing entry falls back to an empty list rather than passing null on.
        Collection collection = list != null ? list : CollectionsKt.emptyList();
        // 4 & 2 evaluates to 0, so the condition is false and collection2 takes the value of
        // collection.
        Collection collection2 = (4 & 2) != 0 ? SetsKt.emptySet() : collection;
        return new SelectMultipleChildCategoriesUiStateImpl(selectCategoryType, collection2, false);
    }
}
