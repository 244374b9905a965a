/*
 * Keeps one in-app message web view and moves it between overlay windows as the app's activities
 * pause and resume. Lifecycle callbacks drive the flow. A pause resets the page state and
 * dismisses the overlay unless the intent asked to prevent that. A resume is posted to the main
 * looper, where ActivityResumeTask calls back into attachToActivity. The web view is created
 * lazily through getOverlayView, and loadUrl swaps it for a new one when the target URL changes.
 */
package iam.messaging

import android.app.Activity
import android.app.Application
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import app.json.BaseLifecycleCallbacks
import app.json.toList
import config.PreviewSettings
import log.Logger
import org.json.JSONArray
import karte.iam.AttachViewTask
import karte.iam.IAMView
import java.lang.ref.WeakReference

class InAppMessageManager(application: Application, private val panelWindowManager: PanelWindowManager) :
    BaseLifecycleCallbacks() {
  private val webViewHolder: WebViewHolder = WebViewHolder(application, this)
  private var overlayView: IAMView? = null
  internal var activityRef: WeakReference<Activity>? = null
  internal var pendingReset = false
  internal var focusRequested = false
  /**
   * Creates the web view without a URL on first access; the result can still be null, which every
   * caller checks.
   */
  internal fun getOverlayView() =
      webViewHolder.let { holder ->
        if (holder.webView == null) {
          holder.initWebView(null)
        }
        holder.webView
      }

  init {
    application.registerActivityLifecycleCallbacks(this)
  }

  fun updateTouchableRegions(touchableRegions: JSONArray) {
    // Regions only apply to an overlay window that exists; without one, the call does nothing.
    val view = overlayView ?: return
    val regions =
        try {
          // Incoming values are scaled by screen density, so left 10 at density 2.5 becomes 25
          // pixels.
          val density = view.resources.displayMetrics.density
          // Entries that are not maps are skipped, but a missing key or a non-number value throws
          // and leaves the region list empty.
          touchableRegions.toList().mapNotNull { it as? Map<String, Any?> }.map {
            m ->
            RectF(
                ((m.getValue("left") as Number).toDouble() * density).toFloat(),
                ((m.getValue("top") as Number).toDouble() * density).toFloat(),
                ((m.getValue("right") as Number).toDouble() * density).toFloat(),
                (density * (m.getValue("bottom") as Number).toDouble()).toFloat())
          }
        } catch (e: Exception) {
          Logger.error("Karte.IAMView", "Failed to update touchable regions.", e)
          emptyList<RectF>()
        }
    view.touchableRegions = regions
  }

  fun loadUrl(url: String?) {
    // A null URL falls back to the preview settings URL.
    val realUrl = url ?: PreviewSettings.instance?.url()
    val view = getOverlayView()
    val existingUrl = view?.getUrl()
    // The same URL, or no URL at all, takes the reload branch below instead of rebuilding the
    // view.
    if (existingUrl != realUrl && realUrl != null) {
      // Replace the web view with a new one for the new URL.
      webViewHolder.webView?.destroy()
      webViewHolder.webView = null
      webViewHolder.initWebView(realUrl)
    } else {
      getOverlayView()?.reload()
    }
  }

  fun resetPageState(saveSession: Boolean) {
    val view = getOverlayView()
    if (view == null) {
      return
    }
    // The script is dropped rather than queued when the page isn't ready.
    if (!view.isReady()) {
      Logger.debug("Karte.IAMWebView", "overlay not ready, canceled: resetPageState($saveSession)", null)
    } else {
      Logger.debug("Karte.IAMWebView", "resetPageState($saveSession)", null)
      view.loadUrl("""javascript:window.tracker.resetPageState($saveSession);""")
    }
  }

  override fun onActivityPaused(activity: Activity) {
    val intent = activity.intent
    // The flag is removed right after it is read, so it prevents the reset for this one pause
    // only.
    val shouldPreventReset =
        intent
            ?.getBooleanExtra("krt_iam_prevent_reset", false)
            .also { intent?.removeExtra("krt_iam_prevent_reset") } ?: false
    Logger.debug(
        "Karte.IAMProcessor",
        "onActivityPaused: should prevent reset? $shouldPreventReset",
        null)
    if (!shouldPreventReset) {
      resetPageState(false)
      overlayView?.dismiss(true)
      overlayView = null
    }
    activityRef = null
  }

  override fun onActivityResumed(activity: Activity) {
    // Posting defers the attach step until the current main-thread work has finished.
    Handler(Looper.getMainLooper()).post(ActivityResumeTask(this, activity))
  }

  internal fun attachToActivity(activity: Activity) {
    // For the same activity, the existing overlay is reused and only the attach task is posted
    // again.
    if (overlayView?.getActivity() == activity) {
      overlayView?.let { it.window.peekDecorView().post(AttachViewTask(it)) }
      return
    }
    // A different activity gets a new overlay; the old one is dismissed with false, unlike the
    // true passed on pause.
    overlayView?.dismiss(false)
    overlayView = null
    val newOverlayView = IAMView(activity, panelWindowManager)
    overlayView = newOverlayView
    val view = getOverlayView()
    // The focus choice stored in focusRequested carries over to each new overlay.
    newOverlayView.setFocus(focusRequested)
    if (view != null) {
      newOverlayView.addView(view)
    }
    newOverlayView.window.peekDecorView().post(AttachViewTask(newOverlayView))
  }

}
