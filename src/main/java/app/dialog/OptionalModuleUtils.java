/*
 * The class has two roles. As a Tasks OnFailureListener, it logs the exception at error level
 * under the tag OptionalModuleUtils and takes no other action. Its static setters store an
 * ApiService and a CategoryDataSource into a SelectSizeDialogFragment's apiService and
 * categorySizeRepository fields.
 */
package app.dialog;

import android.util.Log;
import app.itemdetail.CategoryDataSource;
import app.network.ApiService;
import com.google.android.gms.tasks.OnFailureListener;

public final class OptionalModuleUtils implements OnFailureListener {
    public OptionalModuleUtils() {
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exception);
    }

    public static void setFeatureCallback(SelectSizeDialogFragment selectSizeDialogFragment, ApiService sizeSource) {
        selectSizeDialogFragment.apiService = sizeSource;
    }

    public static void setFeatureFlag(SelectSizeDialogFragment selectSizeDialogFragment, CategoryDataSource categorySizeDataSource) {
        selectSizeDialogFragment.categorySizeRepository = categorySizeDataSource;
    }
}
