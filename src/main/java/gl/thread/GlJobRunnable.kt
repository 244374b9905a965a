package gl.thread

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Stores the block's result in the job before signalling completion, so a waiter that wakes on the
 * flag reads the result.
 */
class GlJobRunnable(
  private val job: ThreadUtils.k_2,
  private val block: () -> Any?
) : Runnable {
  override fun run() {
    job.b = block()
    job.a.a(true)
  }
}
