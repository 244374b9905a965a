package gl.thread

/**
 * Calls finish(false) on the editor when run: the crashed GL thread runs no more queued work.
 */
class ShutdownTask(private val editor: EditorView) : Runnable {
  override fun run() {
    editor.finish(false)
  }
}
