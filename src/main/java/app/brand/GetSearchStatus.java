/*
 * Returns the search query from the view model's UI state, reading it afresh each time the
 * function is invoked.
 */
package app.brand;

import kotlin.jvm.functions.Function0;

public final class GetSearchStatus implements Function0 {
    public final SelectMultipleBrandsViewModel owner;

    public GetSearchStatus(SelectMultipleBrandsViewModel owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.getUiState().getSearchQuery();
    }
}
