/*
 * Prints the uncaught exception's stack trace, then posts a ShutdownTask to the editor.
 */
package gl.thread

import java.lang.Thread.UncaughtExceptionHandler

class CrashHandler(private val editor: EditorView) : UncaughtExceptionHandler {
  override fun uncaughtException(thread: Thread, e: Throwable) {
    e.printStackTrace()
    editor.post(ShutdownTask(editor))
  }
}
