/*
 * Returns true only while the view model's UI state reports LoadState2.Loaded, reading the state
 * fresh on each call; every other load state yields false.
 */
package app.brand;

import kotlin.jvm.functions.Function0;

public final class IsResultsLoaded implements Function0 {
    public final SelectMultipleBrandsViewModel owner;

    public IsResultsLoaded(SelectMultipleBrandsViewModel owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(this.owner.getUiState().getLoadState() == BrandSearchUiState.LoadState2.Loaded);
    }
}
