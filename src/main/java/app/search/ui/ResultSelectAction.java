/*
 * Click handler that passes the captured image banner result to the result-selected callback.
 */
package app.search.ui;

import app.itemdetail.SearchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultSelectAction implements Function0 {
    public final SearchResult.ImageBanner $result;
    public final Function1 $onResultSelected;

    public ResultSelectAction(Function1 onResultSelected, SearchResult.ImageBanner result) {
        this.$onResultSelected = onResultSelected;
        this.$result = result;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The banner is fixed at construction, so each handler instance always reports the same
        // result.
        this.$onResultSelected.invoke(this.$result);
        return Unit.INSTANCE;
    }
}
