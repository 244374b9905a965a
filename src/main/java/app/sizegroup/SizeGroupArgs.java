/*
 * Builds a Bundle with two entries: the int sizeGroupId under "size_group_id" and the selected id
 * list under "selected_size_ids", which SelectedSizesProvider later reads back.
 */
package app.sizegroup;

import java.util.List;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class SizeGroupArgs implements Function0 {
    public final List selectedSizeIds;
    public final int sizeGroupId;

    public SizeGroupArgs(int sizeGroupId, List selectedSizeIds) {
        this.sizeGroupId = sizeGroupId;
        this.selectedSizeIds = selectedSizeIds;
    }

    @Override
    public final Object invoke() {
        return BundleKt.bundleOf(TuplesKt.to("size_group_id", this.sizeGroupId), TuplesKt.to("selected_size_ids", this.selectedSizeIds));
    }
}
