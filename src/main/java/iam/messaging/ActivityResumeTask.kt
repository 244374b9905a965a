/*
 * Handles an activity resume for the manager: it stores the activity as a weak reference, then
 * reattaches the overlay web view only if that view is visible.
 */
package iam.messaging

import android.app.Activity
import log.Logger
import java.lang.ref.WeakReference

class ActivityResumeTask(val manager: InAppMessageManager, val activity: Activity) : Runnable {
  override fun run() {
    Logger.debug(
        "Karte.IAMProcessor",
        "onActivityResumed: visible? ${manager.getOverlayView()?.getVisible()}",
        null)
    manager.activityRef = WeakReference(activity)
    val view = manager.getOverlayView()
    if (view != null) {
      if (!view.getVisible()) {
        return
      }
      manager.attachToActivity(activity)
    }
  }
}
