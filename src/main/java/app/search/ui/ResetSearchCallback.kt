/*
 * Acts as an activity-result callback that rewinds the search view model's paging cursor, so the
 * next load starts again from the first page.
 */
package app.search.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.search.SearchResultActivity

internal class ResetSearchCallback(val activity: SearchResultActivity) : ActivityResultCallback<ActivityResult> {
    /**
     * The result itself is never read, so the reset happens for every result code, including a
     * cancel.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        val viewModel = activity.viewModel
        viewModel.nextPageNumber = 0
        viewModel.nextPageToken = null
        viewModel.nextPageCursor = null
    }
}
