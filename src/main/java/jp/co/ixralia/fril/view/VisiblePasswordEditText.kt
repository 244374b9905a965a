/*
 * A single-line password field with an eye icon on the right that toggles masking. passwordVisible
 * is the shared state: a release inside the icon area swaps the transformation method, keeps the
 * selection, flips the flag and redraws the icon, in that order. A TextWatcher calls updateEyeIcon
 * on each text change. SavedState carries the flag, and restoring it reapplies the matching
 * transformation.
 */
package jp.co.ixralia.fril.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import jp.co.ixralia.fril.R

class VisiblePasswordEditText(context: Context, attributes: AttributeSet) :
    AppCompatEditText(context, attributes) {

    /**
     * Not set on the view. It is used only for its bounds width when sizing the touch area.
     */
    private val eyeIcon: Drawable?
    private var passwordVisible = false
    private val touchAreaPadding: Int
    private val showPasswordIcon: Int
    private val hidePasswordIcon: Int

    init {
        showPasswordIcon = R.drawable.ic_eye_show_password
        hidePasswordIcon = R.drawable.ic_eye_hide_password
        setSaveEnabled(true)
        updateEyeIcon(true)
        maxLines = 1

        transformationMethod = PasswordTransformationMethod.getInstance()

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // An empty field calls updateEyeIcon(false), and any other length calls
            // updateEyeIcon(true).
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = s.length
                if (length > 0) {
                    DEFAULT_FLAG
                    updateEyeIcon(true)
                } else {
                    DEFAULT_FLAG
                    updateEyeIcon(false)
                }
            }
        })

        // get eye icon
        eyeIcon = ContextCompat.getDrawable(context, R.drawable.ic_eye_show_password)

        // Extra pixels of tappable width to the left of the icon.
        touchAreaPadding = 40
    }

    /**
     * With show true, the right drawable becomes the show-password icon when the password is
     * visible and the hide-password icon when it is masked; mutate keeps later changes off other
     * users of the same drawable. With show false, the current four drawables are reapplied as
     * they are.
     */
    fun updateEyeIcon(show: Boolean) {
        val cur = compoundDrawables
        var right: Drawable? = cur[2]
        val bottom = cur[3]
        if (show) {
            if (passwordVisible) {
                right = ContextCompat.getDrawable(context, showPasswordIcon)
            } else {
                right = ContextCompat.getDrawable(context, hidePasswordIcon)
            }

            right?.mutate()



            setCompoundDrawablesWithIntrinsicBounds(cur[0], cur[1], right, bottom)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(cur[0], cur[1], cur[2], bottom)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        passwordVisible = state.passwordVisible

        // The selection is captured and set again so the cursor stays in place when the
        // transformation method changes.
        val start = selectionStart
        val end = selectionEnd
        if (passwordVisible) {
            transformationMethod = null
        } else {
            transformationMethod = PasswordTransformationMethod.getInstance()
        }
        setSelection(start, end)
        updateEyeIcon(true)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).also {
            it.passwordVisible = this.passwordVisible
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val eyeIconBounds = eyeIcon?.bounds

            // Example: width 800, paddingRight 16, icon width 48 and padding 40 give 696, so a
            // release at x ≥ 696 toggles.
            val eyeIconAreaRange =
                width - (touchAreaPadding + paddingRight + (eyeIconBounds?.width() ?: 0))
            if (event.x.toInt() >= eyeIconAreaRange) {
                val start = selectionStart
                val end = selectionEnd
                if (passwordVisible) {
                    transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    transformationMethod = null
                }
                setSelection(start, end)
                // The flag is flipped before updateEyeIcon, so the icon matches the new state.
                passwordVisible = !passwordVisible
                updateEyeIcon(true)

                // The tap is turned into a cancel, so the superclass does not treat the toggle as
                // a normal release.
                event.action = MotionEvent.ACTION_CANCEL
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    class SavedState : BaseSavedState {
        var passwordVisible = false

        /**
         * One byte for the flag. CREATOR reads it back after the base state.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (passwordVisible) 1 else 0).toByte())
        }

        constructor(source: Parcel?) : super(source)

        constructor(state: Parcelable?) : super(state)

        constructor(source: Parcel?, loader: ClassLoader?) : super(source, loader)

        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel?, loader: ClassLoader?): SavedState {
                return SavedState(source, loader).apply {
                    source?.let {
                        passwordVisible = source.readByte().toInt() != 0
                    }
                }
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source).apply {
                    source?.let {
                        passwordVisible = source.readByte().toInt() != 0
                    }
                }
            }
        }
    }
}
