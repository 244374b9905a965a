/*
 * Moves a PagedDialogFragment forward one page per tap, or completes and dismisses it after the
 * last page.
 */
package app.imagepicker

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 次へボタンタップ時の処理
 */
class NextPageClickListener(
    private val fragment: PagedDialogFragment,
    private val width: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The pre-increment changes pageIndex before the check, so with 3 pages a tap at index 2
        // sets it to 3 and completes.
        if (++fragment.pageIndex < fragment.pages.size) {
            if (fragment.dialog?.window?.decorView != null) {
                fragment.dialog?.window?.apply {
                    setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setGravity(Gravity.CENTER)
                }
            }
            fragment.loading = false
            // The load is cancelled if the view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                fragment.loadNextPage()
            }
        } else {
            (fragment.listener)?.onComplete()
            fragment.dismiss()
        }
    }

}
