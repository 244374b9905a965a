/*
 * Runnable that attaches an IAMView to its window at most once, guarded by the view's attaching
 * flag; on failure it logs, clears the flag and tries to remove the view from its window manager.
 */
package karte.iam

import log.LogLevel
import log.Logger

class AttachViewTask(val view: IAMView) : Runnable {
    override fun run() {
        // Check again here whether the view has already been attached or is being attached.
        val rootView = view
        if (!rootView.isAttachedToWindow && !rootView.isAttaching) {
            try {
                // The flag is set before attaching, so another run of this task skips the view
                // meanwhile.
                rootView.isAttaching = true
                rootView.attachToWindow()
            } catch (e: Exception) {
                Logger.log(LogLevel.WARN, "Karte.IAMView", "Failed to attach window: ${e.message}", e)
                // Clearing the flag lets a later run retry the attach.
                rootView.isAttaching = false
                try {
                    rootView.windowManager.removeView(rootView)
                } catch (e2: Exception) {
                    Logger.log(
                        LogLevel.WARN,
                        "Karte.IAMView",
                        "Failed to detach from window: ${e2.message}",
                        e2
                    )
                }
            }
        }
    }
}
