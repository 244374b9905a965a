/*
 * Builds a Bundle of three analytics parameters from the values given at construction, creating a
 * new Bundle on every call.
 */
package app.brand;

import androidx.core.os.BundleKt;

import app.outlet3.Audience;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class SearchAnalyticsParams implements Function0 {
    public final Audience pageType;
    public final String suggestionQuery;
    public final BrandSearchHost.BrandsViewMode selectionType;

    public SearchAnalyticsParams(String suggestionQuery, BrandSearchHost.BrandsViewMode selectionType, Audience pageType) {
        this.suggestionQuery = suggestionQuery;
        this.selectionType = selectionType;
        this.pageType = pageType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int len = 3;
        // Each key maps straight to its field value, and bundleOf chooses how to store each value
        // from its runtime type; a null query is stored as null.
        Pair[] pairArr = new Pair[len];
        pairArr[0] = TuplesKt.to("suggestion_query", this.suggestionQuery);
        pairArr[1] = TuplesKt.to("selection_type", this.selectionType);
        pairArr[2] = TuplesKt.to("page_type", this.pageType);
        return BundleKt.bundleOf(pairArr);
    }
}
