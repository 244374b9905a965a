/*
 * Receives fragment results and, only for the prefecture dialog's request key, stores the chosen
 * Prefecture in the fragment's shipping state.
 */
package app.imagepicker

import android.os.Bundle
import app.dialog.PrefectureDialogFragment
import fragmentresults.ResultListener
import app.listing4.Prefecture

class PrefectureResultListener(
    @JvmField val fragment: ListingEditFragment,
) : ResultListener {
    override fun onResult(bundle: Bundle, requestKey: String) {
        if (PrefectureDialogFragment.TAG == requestKey) {
            // A bundle with no name string ends handling with no change; the name is only checked,
            // never stored.
            bundle.getString(PrefectureDialogFragment.NAME_KEY) ?: return
            fragment.viewModel.uiState.shipping.prefecture.value = 
                bundle.getSerializable(
                    PrefectureDialogFragment.PREFECTURE_KEY
                ) as Prefecture
        }
    }
}
