package testing

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/** The view's visible rectangle on screen, after asserting that it is shown there (isShown, a non-empty visible rectangle). */
fun shownOnScreen(view: View?): Rect = Rect().also { assertTrue("$view is not on screen", view != null && view.isShown && view.getGlobalVisibleRect(it)) }
