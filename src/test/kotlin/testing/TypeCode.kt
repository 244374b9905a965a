package testing

import android.view.ViewGroup
import android.widget.EditText

/** Types a code into the digit boxes (the EditText children) of a code field as a user does: empties them, last first, then fills them in order. */
fun typeCode(field: ViewGroup, code: String) {
    val boxes = (0 until field.childCount).map(field::getChildAt).filterIsInstance<EditText>()
    boxes.asReversed().forEach { it.setText("") }
    boxes.zip(code.toList()).forEach { (box, digit) -> box.setText(digit.toString()) }
}
