package testing

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Lets the windows lay out, then asserts that each view is shown: visible up its parents, with a non-empty visible area on screen. */
fun assertShown(vararg views: View) {
    shadowOf(Looper.getMainLooper()).idle()
    for (view in views) assertTrue("$view is not shown", view.isShown && view.getGlobalVisibleRect(Rect()))
}

/** Types a code into the digit boxes (the EditText children) of a code field as a user does: empties them, last first, then fills them in order. */
fun typeCode(field: ViewGroup, code: String) {
    val boxes = (0 until field.childCount).map(field::getChildAt).filterIsInstance<EditText>()
    boxes.asReversed().forEach { it.setText("") }
    boxes.zip(code.toList()).forEach { (box, digit) -> box.setText(digit.toString()) }
}
