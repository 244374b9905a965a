package gl.thread

/**
 * Calls finish(true) on the editor when run.
 */
class ShutdownTask(private val editor: EditorView) : Runnable {
  override fun run() {
    editor.finish(true)
  }
}
