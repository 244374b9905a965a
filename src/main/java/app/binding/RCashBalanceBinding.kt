/*
 * Binds a balance view model to a card of cash balance views. executeBindings reads seven LiveData
 * sources and applies text, visibility, checked and enabled state to the views, while four click
 * callbacks and one inverse listener send user actions back into the view model. The dirtyFlags
 * bit mask is shared by the setters, the LiveData change hook and executeBindings: each writer
 * sets bits under a lock, and executeBindings takes and clears them in one step. This way only
 * views whose inputs changed are touched. The constructor must create the callbacks before its
 * closing invalidateAll, because the first binding pass attaches them.
 */
package app.binding

import analytics.BalanceCashHistoryLimitEvent
import analytics.BalanceCashPremiumLpEvent
import analytics.BalanceTorreLioWithdrawalRequestClickEvent
import analytics.ClickEvent
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.verification.handler.ClickCallback
import balance.ui.BalanceViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import jp.co.ixralia.fril.ui.webview.RCashWebViewActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import util.StringResources

class RCashBalanceBinding : ItemCardBinding2, ClickCallback.CallbackHandler {

    // Writes the check box state back to the view model.
    @JvmField
    val mCallback5: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        // Runs after the user toggles the check box; with no view model bound, or a null
        // isRefreshing, the new state is dropped without effect.
        override fun onChange() {
            val isChecked = this@RCashBalanceBinding.checkBox.isChecked
            val vm = this@RCashBalanceBinding.viewModel
            if (vm != null) {
                val isRefreshing = vm.isRefreshing
                if (isRefreshing != null) {
                    isRefreshing.setValue(isChecked)
                }
            }
        }
    }

    // Bits 0-6: the view model's LiveData fields, bit 7: the view model, bit 8: full rebind.
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Each ClickCallback forwards to onClick with the id given in the constructor: this one (id 2)
     * is set on actionButton, mCallback3 (id 3) on toggleButton, mCallback4 (id 4) on priceText
     * and mCallback2 (id 1) on checkBox.
     */
    @JvmField
    val mCallback1: ClickCallback

    @JvmField
    val mCallback3: ClickCallback

    @JvmField
    val mCallback4: ClickCallback

    @JvmField
    val mCallback2: ClickCallback

    /**
     * Maps 15 views from the inflated layout; the views listed in sViewsWithIds land at indexes 12
     * to 14 and are not handed to the base class.
     */
    constructor(component: androidx.databinding.DataBindingComponent?, root: View) : this(
        component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 15, null, sViewsWithIds)
    )

    private constructor(component: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<out Any?>) : super(
        component, root,
        bindings[6] as ProgressBar, bindings[5] as TextView,
        bindings[10] as ImageView, bindings[11] as AppCompatTextView,
        bindings[3] as MaterialButton, bindings[8] as ProgressBar,
        bindings[7] as TextView, bindings[4] as ConstraintLayout,
        bindings[2] as CheckBox, bindings[1] as TextView,
        bindings[9] as MaterialButton
    ) {
        (bindings[0] as MaterialCardView).setTag(null)
        // Tags on the bound views are cleared once mapping is done, and setRootTag then stores
        // this binding on the root view.
        this.progressBar.setTag(null)
        this.titleText.setTag(null)
        this.imageView.setTag(null)
        this.priceText.setTag(null)
        this.actionButton.setTag(null)
        this.secondProgressBar.setTag(null)
        this.subtitleText.setTag(null)
        this.containerLayout.setTag(null)
        this.checkBox.setTag(null)
        this.statusText.setTag(null)
        this.toggleButton.setTag(null)
        setRootTag(root)
        // The callbacks are built before invalidateAll so the first pass, which sets click
        // listeners under the full-rebind bit 0x100, has them ready.
        this.mCallback1 = ClickCallback(this, 2)
        this.mCallback3 = ClickCallback(this, 3)
        this.mCallback4 = ClickCallback(this, 4)
        this.mCallback2 = ClickCallback(this, 1)
        // Replaces the initial -1 with only bit 0x100; every apply mask includes that bit, so the
        // first pass computes and sets every view.
        invalidateAll()
    }

    /**
     * Every branch does nothing while no view model is bound, and each one except the check box
     * branch also logs the click to both trackers.
     */
    override fun onClick(id: Int) {
        when (id) {
            1 -> {
                val vm = this.viewModel
                if (vm != null) {
                    // A check box click starts loadTorreLioDetails in the view model's scope, so
                    // the load is tied to the view model's lifetime rather than to the view's.
                    vm.viewModelScope.launch { vm.loadTorreLioDetails() }
                }
            }
            2 -> {
                val vm = this.viewModel
                if (vm != null) {
                    // The URL comes from a string resource and is posted on openUrlEvent rather
                    // than opened here.
                    val url = StringResources.getString(vm, 2131951744)
                    vm.openUrlEvent.setValue(url)
                    vm.googleAnalyticsTracker.sendEvent(ClickEvent.ClickTorreLioHistoryLimit)
                    vm.gA4Tracker.trackEvent(BalanceCashHistoryLimitEvent.instance)
                }
            }
            3 -> {
                val vm = this.viewModel
                if (vm != null) {
                    // The intent is built from the application context and posted on
                    // openIntentEvent for an observer to launch.
                    val intent: Intent = RCashWebViewActivity.createIntent(vm.getApplication<Application>())
                    vm.openIntentEvent.setValue(intent)
                    vm.googleAnalyticsTracker.sendEvent(ClickEvent.ClickTorreLioWithdrawalRequest)
                    vm.gA4Tracker.trackEvent(BalanceTorreLioWithdrawalRequestClickEvent.BALANCE_RAKUTEN_CASH_WITHDRAWAL_REQUEST)
                }
            }
            4 -> {
                val vm = this.viewModel
                if (vm != null) {
                    val context = vm.getApplication<Application>()
                    // The page address is the current server environment's web base plus a fixed
                    // path, so it follows whichever environment getServerEnv returns.
                    val url = (
                        vm.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl +
                        "/v2/balance/rcash_identity_verification"
                    )
                    val title = context.getString(2131953478)
                    val intent: Intent = WebViewActivity.createIntent(context, url, title)
                    // This intent goes out on startActivityEvent, not on the openIntentEvent used
                    // for the toggle button.
                    vm.startActivityEvent.setValue(intent)
                    vm.googleAnalyticsTracker.sendEvent(ClickEvent.ClickTorreLioPremiumLp)
                    vm.gA4Tracker.trackEvent(BalanceCashPremiumLpEvent.instance)
                }
            }
        }
    }

    public override fun executeBindings() {
        var flags: Long
        // Flags are taken and cleared in one locked step; a change that arrives during the pass
        // sets fresh bits, and the next pass handles it.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val vm = this.viewModel
        // Each value below is computed only when its mask matches and applied only under a mask it
        // covers, so the zero and null defaults in the else branches never reach a view.
        var pointsValue: String?
        var checkBoxVisibility: Int
        var isRefreshingValue: Boolean
        var checkedContentVisibility: Int
        var amountValue: String?
        var progressVisibility: Int
        var isCashEnabledValue: Boolean
        var premiumLpVisibility: Int
        // 0x1ff covers the seven LiveData bits, the view-model bit 0x80 and the full bit 0x100.
        // Each source below is read under its own bit plus 0x180, so a new view model or a full
        // rebind re-reads all of them.
        if ((0x1ffL and flags) != 0L) {
            if ((flags and 0x181L) != 0L) {
                val liveData: LiveData<String>? = vm?.cashPointsText
                // Swaps the object observed in slot 0, so later changes to it set bit 0x1 through
                // onFieldChange.
                updateLiveDataRegistration(0, liveData)
                pointsValue = liveData?.value
            } else {
                pointsValue = null
            }
            val loadingFlags = flags and 0x182L
            if (loadingFlags != 0L) {
                val liveData: LiveData<Boolean>? = vm?.isLoadingCashDetails
                updateLiveDataRegistration(1, liveData)
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData counts as not loading.
                val isLoading = androidx.databinding.ViewDataBinding.safeUnbox(liveData?.value)
                if (loadingFlags != 0L) {
                    // Bits above 0x1ff only record which branch was taken within this pass; they
                    // are never stored back into dirtyFlags.
                    flags = flags or (if (isLoading) 4096L else 2048L)
                }
                // Both progress bars share this value: VISIBLE while loading, GONE otherwise.
                progressVisibility = if (!isLoading) View.GONE else View.VISIBLE
            } else {
                progressVisibility = 0
            }
            // 0x1c4 includes bit 0x40 because the status text also depends on cashbackTotalText,
            // which is read only when cash is enabled, so a change in either LiveData re-reads the
            // enabled flag.
            val enabledFlags = flags and 0x1c4L
            if (enabledFlags != 0L) {
                val liveData: LiveData<Boolean>? = vm?.isTorreLioEnabled
                updateLiveDataRegistration(2, liveData)
                isCashEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(liveData?.value)
                if (enabledFlags != 0L) {
                    // Example: with flags 0x4 and isTorreLioEnabled true, 0x10000 is added and the
                    // cashbackTotalText block below runs; with false, 0x8000 is added and that
                    // block is skipped.
                    flags = flags or (if (isCashEnabledValue) 0x10000L else 0x8000L)
                }
                if ((flags and 0x184L) != 0L) {
                    flags = flags or (if (isCashEnabledValue) 262144L else 131072L)
                }
                // The check box hides when cash is not enabled. Example: with flags 0x100 and
                // isCashEnabled false, it gets GONE.
                checkBoxVisibility = if ((flags and 0x184L) != 0L && !isCashEnabledValue) View.GONE else View.VISIBLE
            } else {
                checkBoxVisibility = 0
                isCashEnabledValue = false
            }
            val refreshingFlags = flags and 0x188L
            if (refreshingFlags != 0L) {
                val liveData: LiveData<Boolean>? = vm?.isRefreshing
                updateLiveDataRegistration(3, liveData)
                isRefreshingValue = androidx.databinding.ViewDataBinding.safeUnbox(liveData?.value)
                if (refreshingFlags != 0L) {
                    flags = flags or (if (isRefreshingValue) 16384L else 8192L)
                }
                // The container follows isRefreshing directly and is visible only when it is true.
                checkedContentVisibility = if (isRefreshingValue) View.VISIBLE else View.GONE
            } else {
                checkedContentVisibility = 0
                isRefreshingValue = false
            }
            if ((flags and 0x190L) != 0L) {
                val liveData: LiveData<String>? = vm?.cashAmountText
                updateLiveDataRegistration(4, liveData)
                amountValue = liveData?.value
            } else {
                amountValue = null
            }
            val cashbackFlags = flags and 0x1a0L
            if (cashbackFlags != 0L) {
                val liveData: LiveData<Boolean>? = vm?.isCashbackLoaded
                updateLiveDataRegistration(5, liveData)
                val isCashbackLoaded = androidx.databinding.ViewDataBinding.safeUnbox(liveData?.value)
                if (cashbackFlags != 0L) {
                    flags = flags or (if (isCashbackLoaded) 1024L else 512L)
                }
                // The inverse of isCashbackLoaded: imageView and priceText show only until
                // cashback has loaded.
                premiumLpVisibility = if (!isCashbackLoaded) View.VISIBLE else View.GONE
            } else {
                premiumLpVisibility = 0
            }
        } else {
            progressVisibility = 0
            premiumLpVisibility = 0
            pointsValue = null
            isCashEnabledValue = false
            checkBoxVisibility = 0
            checkedContentVisibility = 0
            isRefreshingValue = false
            amountValue = null
        }
        var valueText: String?
        if ((0x10000L and flags) != 0L) {
            val liveData: LiveData<String>? = vm?.cashbackTotalText
            updateLiveDataRegistration(6, liveData)
            valueText = liveData?.value
        } else {
            valueText = null
        }
        val valueTextFlags = 0x1c4L and flags
        if (valueTextFlags != 0L) {
            // With cash disabled, the status text becomes a fixed string resource instead.
            // Example: isTorreLioEnabled false leaves valueText null from above, and this line
            // replaces it with that resource.
            if (!isCashEnabledValue) {
                valueText = this.statusText.resources.getString(2131951728)
            }
        } else {
            valueText = null
        }
        if ((flags and 0x182L) != 0L) {
            this.progressBar.setVisibility(progressVisibility)
            this.secondProgressBar.setVisibility(progressVisibility)
        }
        if ((0x190L and flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, amountValue)
        }
        if ((0x1a0L and flags) != 0L) {
            this.imageView.setVisibility(premiumLpVisibility)
            this.priceText.setVisibility(premiumLpVisibility)
        }
        // Listeners are set only on the full-rebind bit, since they do not depend on the view
        // model; the check box gets both a click callback (id 1) and the inverse listener that
        // writes isRefreshing.
        if ((0x100L and flags) != 0L) {
            this.priceText.setOnClickListener(this.mCallback4)
            this.actionButton.setOnClickListener(this.mCallback1)
            this.checkBox.setOnClickListener(this.mCallback2)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.mCallback5)
            this.toggleButton.setOnClickListener(this.mCallback3)
        }
        if ((flags and 0x181L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, pointsValue)
        }
        // setChecked is skipped when the box already matches, so a value that came from the box
        // through mCallback5 is not pushed back onto it.
        if ((0x188L and flags) != 0L) {
            this.containerLayout.setVisibility(checkedContentVisibility)
            val checkBox: CompoundButton = this.checkBox
            if (checkBox.isChecked != isRefreshingValue) {
                checkBox.setChecked(isRefreshingValue)
            }
        }
        if ((flags and 0x184L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility)
            // statusText is disabled whenever cash is off, in the same step that hides the check
            // box.
            this.statusText.setEnabled(isCashEnabledValue)
        }
        if (valueTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, valueText)
        }
    }

    /**
     * Any remaining bit, including the full-rebind bit set by invalidateAll, counts as pending.
     */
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
            this.dirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * localFieldId is the registration slot used in executeBindings, from 0 (cashPointsText) to 6
     * (cashbackTotalText). A value change (fieldId 0) sets bit 1 shl slot; for example, slot 4
     * sets 0x10, so only the titleText update runs. Other field ids and slots return false and
     * mark nothing.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = true
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 1L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 2L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 4L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 8L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x10L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x20L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x40L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            else -> return false
        }
    }

    /**
     * Only variable id 7 is accepted; other ids return false, telling the caller this binding has
     * no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) return false
        setViewModel(variable as BalanceViewModel?)
        return true
    }

    /**
     * Bit 0x80 makes the next pass re-read and re-register all seven LiveData sources from the new
     * view model; a null view model resets the views to the default values.
     */
    override fun setViewModel(viewModel: BalanceViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 128L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    companion object {
        /**
         * Lists views that have ids but no bound expressions, mapped to binding indexes 12 to 14
         * for mapBindings.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362413, 12)
            sViewsWithIds.put(2131362408, 13)
            sViewsWithIds.put(2131362415, 14)
        }
    }
}
