package testing

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/** Robolectric qualifiers for a phone's screen of 1080x1920 pixels, the window that [assertShownAtPhoneSize] checks in. */
const val PHONE_SCREEN = "w360dp-h640dp-xxhdpi"

/**
 * Lays [root] (a window's decor view) out at phone size, 1080x1920, then asserts that each of
 * [views], scrolled to as a user would, is shown there: shown, and with a part of it inside the
 * window (a test under [PHONE_SCREEN], so that the window is that size too).
 */
fun assertShownAtPhoneSize(root: View, vararg views: View) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    for (view in views) {
        assertTrue("$view is not shown", view.isShown)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        assertTrue("$view is off the screen", view.getGlobalVisibleRect(Rect()))
    }
}

/** The view's visible rectangle on screen, after asserting that it is shown there (isShown, a non-empty visible rectangle). */
fun shownOnScreen(view: View?): Rect = Rect().also { assertTrue("$view is not on screen", view != null && view.isShown && view.getGlobalVisibleRect(it)) }
