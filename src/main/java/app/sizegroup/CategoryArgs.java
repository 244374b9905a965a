/*
 * Builds a fresh Bundle on each invoke, holding the int categoryId from construction under the key
 * "category_id".
 */
package app.sizegroup;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class CategoryArgs implements Function0 {
    public final int categoryId;

    public CategoryArgs(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke() {
        return BundleKt.bundleOf(TuplesKt.to("category_id", this.categoryId));
    }
}
