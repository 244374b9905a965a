/*
 * Wraps the stored brand id list in a new single-entry Bundle under the key selected_brand_ids
 * each time it is invoked.
 */
package app.brand;

import java.util.List;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class SelectedBrandParams implements Function0 {
    public final List brandIds;

    public SelectedBrandParams(List brandIds) {
        this.brandIds = brandIds;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Pair[] pairArr = new Pair[1];
        pairArr[0] = TuplesKt.to("selected_brand_ids", this.brandIds);
        return BundleKt.bundleOf(pairArr);
    }
}
