package app.common2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Launches the in-app review flow once the review info request succeeds, otherwise reports the failure to [callback]
 *
 * @param reviewManager The in-app review flow API
 * @param activityHolder Supplies the activity the review flow is launched from
 * @param callback Receives the review result
 */
class ReviewFlowCallback(
  private val reviewManager: ReviewManager,
  private val activityHolder: ReviewRequester,
  private val callback: (Result<Unit>) -> Unit,
) : OnCompleteListener<ReviewInfo> {
  /**
   * On success the review flow is launched and its outcome goes to CompletionCallback. On failure
   * the error is logged and passed to callback.
   */
  override fun onComplete(task: Task<ReviewInfo>) {
    if (task.isSuccessful) {
      task.result.let { reviewInfo ->
        reviewManager.launchReviewFlow(activityHolder.context, reviewInfo)
      }.addOnCompleteListener(CompletionCallback(callback))
    } else {
      task.exception.also { e ->
        Timber.e("In App Review is error ${(e as? ReviewException)?.errorCode ?: e}")
        // The failure result carries the exception logged above, or a cancellation when there is none.
        callback.invoke(Result.failure(e ?: CancellationException("In App Review request cancelled")))
      }
    }
  }
}
