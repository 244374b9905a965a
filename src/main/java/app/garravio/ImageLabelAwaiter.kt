/*
 * Turns the labeler's callback-based task into a suspending call. The await method starts
 * processing the input image and suspends until one of two listeners resumes the continuation. On
 * success the continuation gets the labels, and on failure it gets the exception. The success
 * listener is attached to run on the main thread.
 */
package app.garravio

import app.image.InputImage
import app.labeling.LabelingResult
import logging.Logger
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ImageLabelAwaiter(
    private val client: FormValue,
    private val request: InputImage
) {

    suspend fun await() = suspendCancellableCoroutine<List<ImageLabel>> { cont ->
        val result = client.labeler.process(request)
        result.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            TaskSuccessListener(cont)
        )
        result.addOnFailureListener(
            TaskFailureListener(cont)
        )
    }

    private class TaskSuccessListener(
        private val cont: CancellableContinuation<List<ImageLabel>>
    ) : (LabelingResult) -> Unit {

        override fun invoke(result: LabelingResult) {
            // Ends the suspension of await, giving it the labels carried by the result.
            cont.resume(result.labels)
        }
    }

    private class TaskFailureListener(
        private val cont: CancellableContinuation<List<ImageLabel>>
    ) : OnFailureListener {

        override fun onFailure(e: Exception) {
            // Logs the error at debug level before the awaiting caller receives it as a thrown
            // exception.
            Logger.d(e, "Failed to process image.")
            cont.resumeWithException(e)
        }
    }
}
