/*
 * Starts an in-app review request and passes its completion to ReviewFlowCallback, together with
 * the manager, this requester and the caller's callback.
 */
package app.common2

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewRequester(val context: FragmentActivity) : ResultCallback {
  override fun onResult(callback: (Result<Unit>) -> Unit) {
    val rm = ReviewManagerFactory.create(context.applicationContext ?: context)
    val x = rm.requestReviewFlow()
    x.addOnCompleteListener(ReviewFlowCallback(rm, this, callback))
  }
}
