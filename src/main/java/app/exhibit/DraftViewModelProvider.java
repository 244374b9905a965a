/*
 * Builds a SalesFormState from the view model's edit mode and category features, the saved
 * "item_draft" value, an empty list and an empty string.
 */
package app.exhibit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.itemdetail.ItemDraft;

public final class DraftViewModelProvider implements Function0 {
    public final ListingConfirmationViewModel owner;
    public final androidx.lifecycle.L_2 savedState;

    public DraftViewModelProvider(ListingConfirmationViewModel listingConfirmationViewModel, androidx.lifecycle.L_2 savedState) {
        this.owner = listingConfirmationViewModel;
        this.savedState = savedState;
    }

    public final Object invoke() {
        ListingConfirmationViewModel listingConfirmationViewModel = this.owner;
        EditItemMode editItemMode = listingConfirmationViewModel.mode;
        Object peekRequired = this.savedState.b("item_draft");
        // The draft is required: a null result for "item_draft" throws IllegalStateException, and
        // a value that is not an ItemDraft fails its cast.
        if (peekRequired != null) {
            return new SalesFormState(editItemMode, listingConfirmationViewModel.categoryFeatures, (ItemDraft) peekRequired, CollectionsKt.emptyList(), "");
        }
        throw new IllegalStateException("Required value was null.");
    }
}
