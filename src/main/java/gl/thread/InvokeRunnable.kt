package gl.thread

/**
 * InvokeRunnable invokes the given [Action] when run.
 */
class InvokeRunnable(private val action: Action) : Runnable {
  override fun run() {
    action()
  }
}
