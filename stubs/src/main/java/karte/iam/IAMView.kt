// Stand-in for the KARTE in-app messaging SDK's overlay (the SDK is not served on Maven Central):
// a panel window over one activity that holds the campaign web view. Called members only.
package karte.iam

import android.app.Activity
import android.graphics.RectF
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import iam.messaging.PanelWindowManager

class IAMView(private val activity: Activity, private val panelWindowManager: PanelWindowManager) : FrameLayout(activity) {
    val window: Window = activity.window
    val windowManager: WindowManager = activity.windowManager
    var isAttaching = false
    var touchableRegions: List<RectF> = emptyList()
    private var focus = false

    fun getActivity(): Activity = activity

    fun setFocus(focus: Boolean) {
        this.focus = focus
    }

    fun attachToWindow() {
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            if (focus) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            android.graphics.PixelFormat.TRANSLUCENT,
        )
        params.gravity = Gravity.TOP or Gravity.START
        params.token = window.peekDecorView()?.windowToken
        windowManager.addView(this, params)
        isAttaching = false
    }

    fun dismiss(immediately: Boolean) {
        removeAllViews()
        if (isAttachedToWindow) windowManager.removeView(this)
    }
}
