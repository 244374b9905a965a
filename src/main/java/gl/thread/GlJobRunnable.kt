/*
 * Runs the block, stores its result in the job, then sets the job's done flag.
 */
package gl.thread

import ly.img.android.pesdk.utils.ThreadUtils

class GlJobRunnable(
  private val job: ThreadUtils.Job,
  private val block: () -> Any?
) : Runnable {
  override fun run() {
    job.result = block()
    job.done.set(true)
  }
}
