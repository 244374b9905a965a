/*
 * Zero-argument callback that, each time it runs, asks the provider for its ListingAction and
 * passes it to the stored one-argument action, then returns Unit.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sell.CommentListActivityComponent;
import jp.co.ixralia.fril.ui.listing.ListingAction;

public final class ListingDataInvokeAction implements Function0 {

    public final Function1 action;
    public final CommentListActivityComponent provider;

    public ListingDataInvokeAction(Function1 function1, CommentListActivityComponent dataSetComponent) {
        this.action = function1;
        this.provider = dataSetComponent;
    }

    @Override
    public final Object invoke() {
        // Looked up on every invoke rather than cached at construction.
        ListingAction listingAction = provider.getListingAction();
        action.invoke(listingAction);
        return Unit.INSTANCE;
    }
}
