/*
 * An EditText that shows its full text while focused and a shortened "..." version when it is not
 * focused. The full text lives in originalText, and getRealText returns it. Focus, layout and text
 * callbacks all route through ellipsize, and the ellipsizing flag stops the nested onTextChanged
 * call that ellipsize's own setText triggers. When enabled, a delete icon appears on the right
 * while the field is focused and not empty, and a tap on it clears the text. SavedState carries
 * the full text and the icon flag across recreation.
 */
package jp.co.ixralia.fril.view

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import jp.co.ixralia.fril.R

open class EllipsizeEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * Full, untruncated text. The displayed text may be the shortened copy.
     */
    private var originalText: CharSequence? = null
    /**
     * Re-entry guard: the setText inside ellipsize fires onTextChanged, which would otherwise call
     * ellipsize(false) and store the truncated text as originalText.
     */
    private var ellipsizing = false
    var enabledDeleteIcon = true

    // Shortens the displayed text with "..." so it fits the field width.
    // restoreFirst puts the full text back before measuring; otherwise the current text is kept as the full text.
    fun ellipsize(restoreFirst: Boolean) {
        if (ellipsizing) {
            return
        }
        ellipsizing = true

        if (restoreFirst) {
            setText(originalText)
        } else {
            originalText = text
        }

        // No layout exists before the first layout pass. The flag is reset so later calls are not
        // blocked.
        if (layout == null) {
            ellipsizing = false
            return
        }

        var ellipsized = false
        // Spans from the start of the first line to the end of the last, which is the whole
        // laid-out text.
        var lineStart = layout.getLineStart(0)
        var lineEnd = layout.getLineEnd(lineCount - 1)
        var line = text?.subSequence(lineStart, lineEnd) ?: run {
            ellipsizing = false
            return
        }
        if (line.isEmpty()) {
            ellipsizing = false
            return
        }

        // Example: if "abcdef..." is wider than maxWidth, the loop tries "abcde...", then
        // "abcd...", and stops at the first one that fits.
        var measuredWidth = paint.measureText(line.toString() + "...")
        var maxWidth = width - paddingLeft - paddingRight
        // Drops one character per pass until the text plus "..." fits the width between the
        // paddings, stopping once the line is empty.
        while (measuredWidth > maxWidth && line.isNotEmpty()) {
            line = line.subSequence(0, line.length - 1)
            measuredWidth = paint.measureText(line.toString() + "...")
            ellipsized = true
        }

        // When nothing was dropped, the text already fits and stays as is.
        if (ellipsized) {
            (line as SpannableStringBuilder).append("...")
            setText(line)
        }
        ellipsizing = false
    }

    fun getRealText(): CharSequence {
        // Returns "" when no full text has been recorded yet.
        return originalText ?: ""
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EllipsizeEditText).let {
            try {
                // Defaults to true when the attribute is absent. The array is recycled even if
                // reading fails.
                enabledDeleteIcon = it.getBoolean(R.styleable.EllipsizeEditText_enabledDeleteIcon, true)
            } finally {
                it.recycle()
            }
        }
    }

    final override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Gaining focus shows the full text for editing. Losing focus takes the current text as
        // the full text, shortens it and hides the delete icon.
        if (focused) {
            setText(originalText)
        } else {
            ellipsize(false)
            if (enabledDeleteIcon) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A restore is done first, so a width change re-measures from the full text rather than
        // from an already shortened one.
        if (changed && !hasFocus()) {
            ellipsize(true)
        }
    }

    final override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).also {
            // Stores the full text, not the shortened text on screen.
            it.text = originalText
            it.enabledDeleteIcon = this.enabledDeleteIcon
        }
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Assumes the state is the SavedState produced by onSaveInstanceState.
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        originalText = state.text
        this.enabledDeleteIcon = state.enabledDeleteIcon
    }

    class SavedState : BaseSavedState {
        var text: CharSequence? = null
        var enabledDeleteIcon = false

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            TextUtils.writeToParcel(text, out, 0)
            out.writeByte((if (enabledDeleteIcon) 1 else 0).toByte())
        }

        constructor(source: Parcel?) : super(source)

        constructor(state: Parcelable?) : super(state)

        constructor(source: Parcel?, loader: ClassLoader?) : super(source, loader)

        /**
         * Reads fields in the order writeToParcel wrote them: the text first, then one byte for
         * the icon flag. With a null source, the flag stays true and the text stays null.
         */
        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel?, loader: ClassLoader?): SavedState {
                return SavedState(source, loader).apply {
                    enabledDeleteIcon = true

                    source?.let {
                        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
                        enabledDeleteIcon = source.readByte().toInt() != 0
                    }
                }
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source).apply {
                    enabledDeleteIcon = true

                    source?.let {
                        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
                        enabledDeleteIcon = source.readByte().toInt() != 0
                    }
                }
            }
        }
    }

    final override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // While focused, the user's edits are the full text. Text changed while unfocused is taken
        // as the full text and then shortened.
        if (hasFocus()) {
            originalText = text
        } else {
            ellipsize(false)
        }

        // The delete icon is shown only when the field is focused and not empty, and only when
        // enabledDeleteIcon is set.
        if (text == null || text.isEmpty() || !hasFocus()) {
            if (enabledDeleteIcon) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else {
            if (enabledDeleteIcon) {
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_icon_delete,
                    0
                )
            }
        }
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right drawable. A release at x ≥ width minus
                // its width clears the field; for example, width 600 with a 48-pixel icon clears
                // at x ≥ 552.
                if (compoundDrawables[2] == null) return super.onTouchEvent(it)
                val x = event.x
                if (x >= this.width - compoundDrawables[2]!!.bounds.width()) {
                    this.setText("")
                }
            }
        }
        // The event always reaches the superclass, including after a clear.
        return super.onTouchEvent(event)
    }
}
