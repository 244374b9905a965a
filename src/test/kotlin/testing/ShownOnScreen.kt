package testing

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Robolectric qualifiers for a phone's screen of 1080x1920 pixels, the window that [assertShownAtPhoneSize] checks in. */
const val PHONE_SCREEN = "w360dp-h640dp-xxhdpi"

/** Lays [root] (a window's decor view) out at phone size, 1080x1920. */
fun layOutAtPhoneSize(root: View) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
}

/**
 * Lays [root] (a window's decor view) out at phone size, 1080x1920, then asserts that each of
 * [views], scrolled to as a user would, is shown there: shown, and with a part of it inside the
 * window (a test under [PHONE_SCREEN], so that the window is that size too).
 */
fun assertShownAtPhoneSize(root: View, vararg views: View) {
    layOutAtPhoneSize(root)
    for (view in views) {
        assertTrue("$view is not shown", view.isShown)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shownOnScreen(view)
    }
}

/** Lays the activity's window out at phone size and holds that [view] is shown there; its visible area. */
fun shownAtPhoneSize(activity: Activity, view: View): Rect {
    layOutAtPhoneSize(activity.window.decorView)
    return shownOnScreen(view)
}

/** Lets the windows lay out, then asserts that each view is shown: visible up its parents, with a non-empty visible area on screen. */
fun assertShown(vararg views: View) {
    shadowOf(Looper.getMainLooper()).idle()
    views.forEach(::shownOnScreen)
}

/** The view's visible rectangle on screen, after asserting that it is shown there (isShown, a non-empty visible rectangle). */
fun shownOnScreen(view: View?): Rect = Rect().also { assertTrue("$view is not on screen", view != null && view.isShown && view.getGlobalVisibleRect(it) && !it.isEmpty) }

/**
 * Once the windows of [views] have laid out on the device's phone-sized screen (a frame later),
 * holds that each view is shown with an area on screen and that no two of them cover each other.
 */
fun assertShownApart(vararg views: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val rects = views.map(::shownOnScreen)
    for (i in rects.indices) for (j in i + 1 until rects.size) {
        assertFalse("${views[i]} and ${views[j]} cover each other", Rect.intersects(rects[i], rects[j]))
    }
}
