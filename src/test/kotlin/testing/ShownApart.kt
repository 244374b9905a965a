package testing

import android.graphics.Rect
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Once the windows of [views] have laid out on the device's phone-sized screen (a frame later),
 * holds that each view is shown with an area on screen and that no two of them cover each other.
 */
fun assertShownApart(vararg views: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val rects = views.map { view ->
        Rect().also { assertTrue("$view is not shown on screen", view.isShown && view.getGlobalVisibleRect(it) && !it.isEmpty) }
    }
    for (i in rects.indices) for (j in i + 1 until rects.size) {
        assertFalse("${views[i]} and ${views[j]} cover each other", Rect.intersects(rects[i], rects[j]))
    }
}
