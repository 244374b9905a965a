/*
 * Binds an OTP verification view model, held as state, to a verification layout. The binding fills
 * a message text from the view model's requirement, sets a click that opens an FAQ page, and
 * forwards a completed code from codeInput to the view model. setState and invalidateAll set
 * dirtyFlags, and executeBindings consumes them. Because onFieldChange always returns false, the
 * text refreshes only when state is set again or everything is invalidated.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.verification.handler.ClickCallback
import jp.co.ixralia.fril.ui.verification.OtpVerificationViewModel
import jp.co.ixralia.fril.view.VerificationCodeInputLayout
import util.StringResources

class VerificationCodeBinding2 : VerificationBindingBase, ClickCallback.CallbackHandler {

    // Bit 0: the state, bit 1: full rebind.
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val mboundView4: FrameLayout

    @JvmField
    val mboundView1: TextView

    @JvmField
    val mboundView3: ConstraintLayout

    /**
     * Created once in the constructor; it reads state when a code completes, so a later setState
     * needs no new listener.
     */
    @JvmField
    val mOldState1: StateVerifyOneTimePassword

    @JvmField
    val mCallback2: ClickCallback

    constructor(component: androidx.databinding.DataBindingComponent?, root: View) : this(
        component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds)
    )

    private constructor(component: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<out Any?>) : super(
        component, root, bindings[2] as VerificationCodeInputLayout
    ) {
        this.mboundView4 = bindings[0] as FrameLayout
        this.mboundView4.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        this.mboundView3 = bindings[3] as ConstraintLayout
        this.mboundView3.setTag(null)
        this.codeInput.setTag(null)
        setRootTag(root)
        this.mOldState1 = StateVerifyOneTimePassword()
        this.mCallback2 = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * sourceId is ignored because mCallback2 is the only callback. The FAQ address follows the
     * current server environment's base URL, and nothing happens while state is null.
     */
    override fun onClick(sourceId: Int) {
        val state = this.state
        if (state != null) {
            val url = (
                state.serverEnvRepository.getServerEnv().hostEnv.faqBaseUrl +
                "/13565"
            )
            val title = StringResources.getString(state, 2131952700)
            val event = OtpVerificationViewModel.OpenUrlEvent(url, title)
            state.openUrlEvent.value = event
        }
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val state = this.state
        // Mask 3 covers the state bit and the full-rebind bit, so either one reformats the
        // message.
        val stateFlags = 3L and flags
        var summary: String? = null
        if (stateFlags != 0L) {
            if (state != null) {
                summary = state.mfaRequirement.message
            }
            // The message is formatted into a string resource even when state is null, in which
            // case the format argument is null.
            summary = this.mboundView1.resources.getString(2131952701, summary)
        }
        if (stateFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, summary)
        }
        // Listeners are attached only on a full rebind, since they read state when triggered
        // instead of capturing it.
        if ((flags and 2L) != 0L) {
            this.mboundView3.setOnClickListener(this.mCallback2)
            val codeInput = this.codeInput
            codeInput.setOnCompleteCallback(this.mOldState1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Marks bit 0x1 so the next pass reformats the message from the new state;
     * notifyPropertyChanged(7) reports the variable change.
     */
    override fun setState(state: OtpVerificationViewModel?) {
        this.state = state
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) {
            return false
        }
        setState(variable as OtpVerificationViewModel?)
        return true
    }

    /** The completed code goes to the bound state's verifyOneTimePassword; dropped while no state is set. */
    inner class StateVerifyOneTimePassword : VerificationCodeInputLayout.OnCompleteCallback {
        override fun onComplete(value: String) {
            state?.verifyOneTimePassword(value)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps views that have ids but no bound expressions to binding indexes 4 to 8 for
         * mapBindings.
         */
        init {
            sViewsWithIds.put(2131361985, 4)
            sViewsWithIds.put(2131361986, 5)
            sViewsWithIds.put(2131361987, 6)
            sViewsWithIds.put(2131361988, 7)
            sViewsWithIds.put(2131362168, 8)
        }
    }
}
