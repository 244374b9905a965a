/*
 * Keeps one text entry per direct EditText child and moves focus to the next field once a field
 * holds at least maxLength characters. When every field reaches that length, it reports the
 * concatenated code to the registered callback. maxLength comes from android:maxLength and falls
 * back to DEFAULT_VALUE, 0. With 0, focus never advances and completion never fires. Fields are
 * collected in onFinishInflate, so setCode and setEnabled reach no EditText before inflation
 * finishes.
 */
package jp.co.ixralia.fril.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import jp.co.ixralia.fril.R
import app.view.widgets.VerificationCodeFocusListener
import app.view.widgets.VerificationCodeKeyListener
import app.view.widgets.VerificationCodeTextConverter

public class VerificationCodeInputLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {
    interface OnCodeInputCallback : OnCompleteCallback
    interface OnCompleteCallback {
        fun onComplete(value: String)
    }

    // Filled in child order. The position in this list is the index shared with codeChars and
    // given to the key listener.
    val editTexts = mutableListOf<EditText>()
    // Stays an empty array until onFinishInflate sizes it to editTexts and fills every slot with
    // "".
    private var codeChars = emptyArray<CharSequence?>()

    // The minimum length that marks one field as filled. It is assigned once in init.
    private val maxLength: Int

    // Passes each entry through VerificationCodeTextConverter and joins the results with no
    // separator, in field order.
    private val inputValue: String
        get() = codeChars.joinToString(
            separator = "",
            transform = VerificationCodeTextConverter()
        )

    // Holds one callback, and a later call replaces it. While it is null, completion is still
    // detected but reported to nobody.
    private var completeCallback: OnCompleteCallback? = null

    fun setOnCompleteCallback(callback: OnCompleteCallback) {
        completeCallback = callback
    }

    init {
        // DEFAULT_VALUE also serves as defStyleRes here, and 0 means no default style resource is
        // applied.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.VerificationCodeInputLayout,
            0,
            DEFAULT_VALUE
        ).let {
            maxLength = it.getInt(
                R.styleable.VerificationCodeInputLayout_android_maxLength,
                DEFAULT_VALUE
            )
            // The TypedArray is recycled only after maxLength has been read from it.
            it.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are scanned, so an EditText nested inside another ViewGroup is not
        // collected.
        var i = 0; val n = childCount
        while (i < n) {
            getChildAt(i).also { view ->
                if (view is EditText) {
                    editTexts.add(view)
                }
            }
            i++
        }
        codeChars = arrayOfNulls<CharSequence?>(editTexts.size).also {
            for (j in 0..<it.size) {
                it[j] = ""
            }
        }
        for ((index, editText) in editTexts.withIndex()) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // do nothing.
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // do nothing.
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Stores the CharSequence passed in, so the entry tracks this field's latest
                    // text.
                    codeChars[index] = s
                    // With maxLength 1, typing "5" into field 2 of 4 moves focus to field 3.
                    // Filling the last field moves focus nowhere.
                    if (maxLength > 0 && s != null && s.length >= maxLength) {
                        val nextIndex = index + 1
                        if (nextIndex < editTexts.size) {
                            editTexts[nextIndex].requestFocus()
                        }
                    }
                    // Returns at the first entry that is null or shorter than maxLength. With
                    // maxLength 1 and entries "1", "2", "", "4", it stops at index 2. Once all
                    // entries are full, any further edit that leaves them full fires the callback
                    // again.
                    for (c in codeChars) {
                        if (maxLength > 0 && c != null && c.length >= maxLength) {
                            continue
                        } else {
                            return
                        }
                    }
                    completeCallback?.onComplete(inputValue)
                }
            })
            // Each key listener receives its field, this layout and that field's index.
            editText.setOnKeyListener(VerificationCodeKeyListener(editText, this, index))
            editText.onFocusChangeListener = VerificationCodeFocusListener(editText)
        }
    }

    fun setCode(code: String) {
        // Codes shorter than the field count are ignored, and extra characters beyond it are
        // dropped. With 6 fields, "1234567" fills them with "1" to "6". Each setText goes through
        // onTextChanged, so with maxLength 1 the last one triggers completion.
        if (code.isEmpty() || code.length < editTexts.size) return
        for ((index, editText) in editTexts.withIndex()) {
            editText.setText(code.substring(index, index + 1))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (editText in editTexts) {
            editText.setEnabled(enabled)
        }
    }

    public companion object {
        /**
         * Acts as both the default style resource and the fallback maxLength.
         */
        public const val DEFAULT_VALUE = 0
    }

    public fun setOnCodeInputCallback(callback: OnCodeInputCallback) {
        // No-op.
    }
}
