/*
 * Binds a cash menu layout of six LinearLayouts to a BalanceViewModel. The first view is shown or
 * hidden from the model's isTorreLioEnabled LiveData, and the other five each open a web page when
 * clicked. setModel, onFieldChange and invalidateAll record changes as bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the object lock, then updates only the views
 * whose bits are set. Each click reaches onClick through a ClickCallback carrying a source id;
 * onClick builds a URL from the model's server environment and posts a WebViewActivity intent
 * through the model's startActivityEvent.
 */
package app.binding

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import balance.ui.BalanceViewModel
import android.app.Application
import app.verification.handler.ClickCallback
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/**
 * Built only through the secondary constructor. The bindings array it receives holds the root at
 * index 0 and the bound views at indices 1 through 6.
 */
class CashMenuBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ContentBinding(bindingComponent, root, 1), ClickCallback.Listener {

    /**
     * mapBindings collects 7 views from the layout under root, with no include or id-only lookups,
     * which fills indices 0 to 6 read in init.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null)
    )

    /**
     * mboundView1 is the only view whose state follows the model; mboundView2 to mboundView6 only
     * receive click listeners.
     */
    val mboundView1: LinearLayout
    val mboundView2: LinearLayout
    val mboundView3: LinearLayout
    val mboundView4: LinearLayout
    val mboundView5: LinearLayout

    val mboundView6: LinearLayout
    /**
     * Bit 0x1 means the observed LiveData changed, 0x2 a new model, and 0x4 a full invalidation.
     * The field starts with all bits set, and init's invalidateAll replaces that with 0x4.
     */
    var mDirtyFlags: Long = -1L
    /**
     * The source id given to each callback picks the onClick branch: mCallback18 is 1 on
     * mboundView2, mCallback15 is 2 on mboundView3, mCallback13 is 3 on mboundView4, mCallback11
     * is 4 on mboundView5, and mCallback17 is 5 on mboundView6.
     */
    val mCallback17: ClickCallback
    val mCallback18: ClickCallback
    val mCallback15: ClickCallback
    val mCallback13: ClickCallback
    val mCallback11: ClickCallback

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * This replaces the flags rather than ORing them, so pending bits are dropped. 0x4 alone still
     * falls inside both masks in executeBindings, so the next pass redoes both the visibility and
     * the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the LiveData registered in executeBindings, with field id 0 sets bit 0x1
     * and reports a change. Every other case returns false and leaves the flags alone.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> return false
        }
        return false
    }

    override fun executeBindings() {
        var safeUnboxModelIsCashMenuVisible = false
        var modelIsCashMenuVisibleValue: Boolean? = null
        val model: BalanceViewModel? = model
        var dirtyFlags: Long
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var modelIsCashMenuVisibleViewVISIBLEViewGONE = 0
        if (dirtyFlags and 0x7 != 0L) {
            // Registering slot 0 again on every such pass moves observation to the LiveData of the
            // current model, or drops it when the model is null.
            val modelIsCashMenuVisible: LiveData<Boolean>? = model?.isTorreLioEnabled
            updateLiveDataRegistration(0, modelIsCashMenuVisible)
            modelIsCashMenuVisibleValue = modelIsCashMenuVisible?.value
            // safeUnbox turns null into false, so a null model or a LiveData with no value hides
            // mboundView1. For example, null gives GONE and true gives VISIBLE.
            safeUnboxModelIsCashMenuVisible =
                androidx.databinding.ViewDataBinding.safeUnbox(modelIsCashMenuVisibleValue)
            if (dirtyFlags and 0x7 != 0L) {
                dirtyFlags = dirtyFlags or (if (safeUnboxModelIsCashMenuVisible) 16L else 8L)
            }
            modelIsCashMenuVisibleViewVISIBLEViewGONE =
                if (safeUnboxModelIsCashMenuVisible) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x7 != 0L) {
            mboundView1.visibility = modelIsCashMenuVisibleViewVISIBLEViewGONE
        }
        // Only a full invalidation attaches the listeners. setModel's 0x2 does not, because the
        // callbacks read the model when clicked.
        if (dirtyFlags and 0x4 != 0L) {
            mboundView2.setOnClickListener(mCallback18)
            mboundView3.setOnClickListener(mCallback15)
            mboundView4.setOnClickListener(mCallback13)
            mboundView5.setOnClickListener(mCallback11)
            mboundView6.setOnClickListener(mCallback17)
        }
    }

    // Listener Stub Implementations
    // callback impls
    override fun onClick(sourceId: Int) {
        // The model is read at click time. In every branch a null model makes the click do
        // nothing, and a source id outside 1 to 5 also does nothing.
        val model: BalanceViewModel? = model
        when (sourceId) {
            1 -> {
                if (model == null) return
                val context = model.getApplication<Application>()
                // Source 1 appends its path to the API base URL of the current server environment;
                // sources 2 to 5 append tag paths to the FAQ base URL instead.
                val url: String = (
                    model.serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl +
                    "/v2/rakuten_pay/limit"
                )
                // The page title comes from a string resource looked up through the application
                // context; each branch uses its own resource id.
                val title: String = context.getString(2131953488)
                // The page opens without a reload button. The intent is not started here but
                // handed to the model's startActivityEvent for whatever observes it.
                val intent: Intent = WebViewActivity
                    .createIntent(context, url, title, showReloadButton = false)
                model.startActivityEvent.setValue(intent)
                return
            }
            // Same steps as source 1, but built from the FAQ base URL with a different title
            // resource.
            2 -> {
                if (model == null) return
                val context = model.getApplication<Application>()
                val url: String = (
                    model.serverEnvRepository.getServerEnv().hostEnv.faqBaseUrl +
                    "/tag/torrelio_general/"
                )
                val title: String = context.getString(2131953484)
                val intent: Intent = WebViewActivity
                    .createIntent(context, url, title, showReloadButton = false)
                model.startActivityEvent.setValue(intent)
                return
            }
            3 -> {
                if (model == null) return
                val context = model.getApplication<Application>()
                val url: String = (
                    model.serverEnvRepository.getServerEnv().hostEnv.faqBaseUrl +
                    "/tag/torrelio_withdrawal_ekyc/"
                )
                val title: String = context.getString(2131953483)
                val intent: Intent = WebViewActivity
                    .createIntent(context, url, title, showReloadButton = false)
                model.startActivityEvent.setValue(intent)
                return
            }
            4 -> {
                if (model == null) return
                val context = model.getApplication<Application>()
                val url: String = (
                    model.serverEnvRepository.getServerEnv().hostEnv.faqBaseUrl +
                    "/tag/balance_withdrawal/"
                )
                val title: String = context.getString(2131953481)
                val intent: Intent = WebViewActivity
                    .createIntent(context, url, title, showReloadButton = false)
                model.startActivityEvent.setValue(intent)
                return
            }
            5 -> {
                if (model == null) return
                val context = model.getApplication<Application>()
                val url: String = (
                    model.serverEnvRepository.getServerEnv().hostEnv.faqBaseUrl +
                    "/tag/rakuma_identification/"
                )
                val title: String =
                    context.getString(2131953482)
                val intent: Intent = WebViewActivity
                    .createIntent(context, url, title, showReloadButton = false)
                model.startActivityEvent.setValue(intent)
                return
            }
        }
    }

    /**
     * Only variable id 7 is accepted. The value must be a BalanceViewModel or null, or the cast
     * throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) return false
        setModel(variable as BalanceViewModel?)
        return true
    }

    /**
     * Sets bit 0x2, which lies in the 0x7 mask, so the next pass re-reads visibility from the new
     * model without touching the listeners. notifyPropertyChanged(7) tells observers of this
     * binding that the model changed.
     */
    override fun setModel(model: BalanceViewModel?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Index 0 is the root layout. Each view's tag is cleared once the view has been read from
     * bindings.
     */
    init {
        (bindings[0] as LinearLayout).setTag(null)

        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)

        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)

        mboundView3 = bindings[3] as LinearLayout
        mboundView3.setTag(null)

        mboundView4 = bindings[4] as LinearLayout
        mboundView4.setTag(null)

        mboundView5 = bindings[5] as LinearLayout
        mboundView5.setTag(null)

        mboundView6 = bindings[6] as LinearLayout
        mboundView6.setTag(null)

        setRootTag(root)
        // The callbacks are created before invalidateAll, so the pass it schedules can attach
        // them.
        mCallback18 = ClickCallback(this, 1)
        mCallback17 = ClickCallback(this, 5)
        mCallback15 = ClickCallback(this, 2)
        mCallback13 = ClickCallback(this, 3)
        mCallback11 = ClickCallback(this, 4)

        invalidateAll()
    }
}
