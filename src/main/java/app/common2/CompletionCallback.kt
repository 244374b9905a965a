/*
 * Adapts a Play services task listener to a Result callback, passing Result.success(Unit) when the
 * task completes.
 */
package app.common2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CompletionCallback(private val callback: (Result<Unit>) -> Unit) : OnCompleteListener<Void> {
  override fun onComplete(it: Task<Void>) {
    val result = Result.success(Unit)
    callback(result)
  }
}
