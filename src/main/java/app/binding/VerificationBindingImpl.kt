/*
 * Binds a verification code input screen to a VerificationController; the screen has an edit text,
 * its text input layout, a code button and a resend button. The edit text is two-way bound to the
 * controller's phoneNumber LiveData, and the layout's error is bound to its errorMessage LiveData.
 * The controller's text watcher is swapped onto the input whenever the controller changes.
 * onFieldChange, setViewModel and invalidateAll set bits in mDirtyFlags, and executeBindings
 * clears them and updates only the matching views. Button clicks route through ClickCallback ids
 * to onClick, and edits flow back to the controller through TextChangeCallback.
 */
package app.binding

import analytics.ClickEvent
import analytics.VoiceVerificationSkipClick
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.ViewAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import app.image.SearchEditorActionListener
import app.verification.VerificationCodeTextWatcher
import app.verification.handler.ClickCallback
import app.verification.handler.EditorActionCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import jp.co.ixralia.fril.ui.verification.VerificationController

/**
 * The superclass receives views by slot: 1 is the text input layout, 2 the edit text, 3 and 4 the
 * buttons, 5 the view animator and 6 the compose view.
 */
internal class VerificationBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : VerificationInputBinding(
    bindingComponent,
    root,
    bindings[2] as TextInputEditText,
    bindings[1] as TextInputLayout,
    bindings[3] as Button,
    bindings[4] as Button,
    bindings[6] as ComposeView,
    bindings[5] as ViewAnimator
), ClickCallback.Listener {

    /**
     * Slots 5 and 6 are filled by the id lookups in sViewsWithIds, because those views have ids
     * but no bindings.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    /**
     * One instance serves the whole lifetime of the binding. It is attached to codeInput as the
     * inverse-binding listener during the full-invalidation pass.
     */
    val textChangeCallback = TextChangeCallback()
    var mDirtyFlags: Long
    /**
     * Holds the watcher currently on codeInput so the next swap can remove it. It is null until
     * the first pass carrying bit 0x4 or 0x8.
     */
    private var mOldVerificationViewModelCodeTextWatcher: VerificationCodeTextWatcher? = null
    /**
     * mCallback9 (id 2) goes on codeButton and mCallback7 (id 3) on resendButton; mCallback8
     * handles editor actions on codeInput.
     */
    val mCallback7: ClickCallback
    val mCallback8: EditorActionCallback
    val mCallback9: ClickCallback
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Sets only bit 0x8 and drops any pending bits. 0x8 falls in the 0xc, 0xd and 0xe masks, so a
     * full pass still rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Local field 0 is the code LiveData (bit 0x1) and field 1 the error LiveData (bit 0x2),
     * matching the slots passed to updateLiveDataRegistration. Any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var verificationViewModelCodeValue: CharSequence? = null
        var verificationViewModelErrorMessageValue: CharSequence? = null
        val verificationViewModel: VerificationController? = mVerificationViewModel
        val dirtyFlags: Long
        // Taking and zeroing the flags under the lock means a change that lands during this pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var verificationViewModelCode: LiveData<CharSequence>? = null
        var verificationViewModelErrorMessage: LiveData<CharSequence>? = null
        var verificationViewModelCodeTextWatcher: VerificationCodeTextWatcher? = null
        if (dirtyFlags and 0xf != 0L) {
            if (dirtyFlags and 0xc != 0L) {
                verificationViewModelCodeTextWatcher = verificationViewModel?.verificationCodeTextWatcher
            }
            // 0xd means the code observable changed, the view model changed, or this is the first
            // pass. Re-registering through updateLiveDataRegistration(0, …) moves observation to whichever observable the
            // current view model holds.
            if (dirtyFlags and 0xd != 0L) {
                verificationViewModelCode =
                    verificationViewModel?.phoneNumber
                updateLiveDataRegistration(0, verificationViewModelCode)
                verificationViewModelCodeValue =
                    verificationViewModelCode?.value
            }
            // An error change alone (flags 0x2) runs only this branch and the error write below.
            // It re-reads errorMessage and sets codeLayout.error without touching the text or the
            // watcher.
            if (dirtyFlags and 0xe != 0L) {
                verificationViewModelErrorMessage =
                    verificationViewModel?.errorMessage
                updateLiveDataRegistration(1, verificationViewModelErrorMessage)
                verificationViewModelErrorMessageValue =
                    verificationViewModelErrorMessage?.value
            }
        }
        if (dirtyFlags and 0xc != 0L) {
            // This runs on every view model change, and each run replaces the previous watcher on
            // the input with the current one.
            codeInput.removeTextChangedListener(mOldVerificationViewModelCodeTextWatcher)
            codeInput.addTextChangedListener(verificationViewModelCodeTextWatcher)
            mOldVerificationViewModelCodeTextWatcher = verificationViewModelCodeTextWatcher
        }
        // TextViewBindingAdapter.setText skips the write when the content already matches. A value
        // that came from typing and returned through onFieldChange therefore does not reset the
        // input.
        if (dirtyFlags and 0xd != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                codeInput,
                verificationViewModelCodeValue
            )
        }
        if (dirtyFlags and 0x8 != 0L) {
            // Listeners go on only in the pass that carries bit 0x8, which invalidateAll() sets. They call
            // back into this binding rather than holding the view model, so they do not need
            // rebinding when the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, textChangeCallback)
            codeInput.setOnEditorActionListener(SearchEditorActionListener(mCallback8))
            codeButton.setOnClickListener(mCallback9)
            resendButton.setOnClickListener(mCallback7)
        }
        if (dirtyFlags and 0xe != 0L) {
            // A null value clears the layout's error.
            codeLayout.error = verificationViewModelErrorMessageValue
        }
    }

    companion object {
        /**
         * Maps two view ids to slots 5 and 6 of the bindings array; the ids are layout resource
         * ids used as given.
         */
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362631, 5)
            sViewsWithIds.put(2131362629, 6)
        }
    }

    // Listener Stub Implementations
    // Writes the edited code back into the view model.
    inner class TextChangeCallback : androidx.databinding.InverseBindingListener {
        /**
         * Runs after each edit of codeInput. With no view model attached, the edit is not written
         * anywhere.
         */
        override fun onChange() {
            // localize variables for thread safety
            val verificationViewModel: VerificationController? = mVerificationViewModel
            val codeInputValue: String? = codeInput.text.toString()
            val verificationViewModelCode =
                verificationViewModel?.phoneNumber
            // Setting the LiveData notifies its observers, which marks bit 0x1 and schedules a
            // pass that finds the text already equal.
            verificationViewModelCode?.setValue(codeInputValue)
        }
    }

    init {
        // All bits set until invalidateAll() runs at the end of init and replaces them.
        mDirtyFlags = -0x1
        (bindings[0] as ScrollView).tag = null
        // Tags on the bound views are cleared after the superclass has taken the views from
        // bindings.
        codeInput.tag = null
        codeLayout.tag = null
        codeButton.tag = null
        resendButton.tag = null
        setRootTag(root)
        // The callbacks must exist before invalidateAll schedules the pass that attaches them.
        mCallback7 = ClickCallback(this, 3)
        mCallback8 = EditorActionCallback(this)
        mCallback9 = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Bit 0x4 falls in all three masks, so a new controller re-registers both LiveData, swaps the
     * text watcher and rewrites the text and error. The listeners stay in place because they read
     * mVerificationViewModel at event time.
     */
    override fun setViewModel(verificationViewModel: VerificationController?) {
        this.mVerificationViewModel = verificationViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Variable id 7 is the only one handled. Its value must be a VerificationController or null,
     * or the cast throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) {
            return false
        }
        setViewModel(variable as VerificationController?)
        return true
    }

    /**
     * Both branches read mVerificationViewModel at click time and do nothing when it is null. Any
     * other source id is ignored.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            2 -> {
                val verificationViewModel: VerificationController? =
                    mVerificationViewModel
                verificationViewModel?.requestCode()
            }
            3 -> {

                // localize variables for thread safety
                val verificationViewModel: VerificationController? = mVerificationViewModel
                if (verificationViewModel != null) {
                    // Records the skip with both analytics trackers, then posts Dismiss to the
                    // controller's events.
                    verificationViewModel.ga4Tracker.trackEvent(VoiceVerificationSkipClick.event)

                    verificationViewModel.googleAnalyticsTracker.track(
                        ClickEvent.ClickVoiceVerificationSkip
                    )

                    verificationViewModel.events.setValue(
                        VerificationController.VoiceMessageVerificationEvent.Dismiss
                    )
                }
            }
        }
    }

}
// flag mapping
//   flag 0 (0x1L): verificationViewModel.code
//   flag 1 (0x2L): verificationViewModel.errorMessage
//   flag 2 (0x4L): verificationViewModel
//   flag 3 (0x8L): null
// flag mapping end
