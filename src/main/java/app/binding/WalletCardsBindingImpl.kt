/*
 * Wires three cards in a wallet layout to click handling against a BalanceViewModel; no view in
 * the layout takes state from the model. invalidateAll sets bit 0x2, and executeBindings attaches
 * one ClickCallback to each card only when that bit is present. setDetailModel records only bit
 * 0x1. onClick reads the model at click time, posts an intent or a URL through the model's events,
 * and logs the click to the model's trackers.
 */
package app.binding

import analytics.BalancePayAppPointClickEvent
import analytics.BalancePayStoreClickEvent
import analytics.BalanceRakutenPayAppClickEvent
import analytics.ClickBalancePartners
import analytics.ClickEvent
import analytics.GoogleAnalyticsTracker
import analytics.Tracker
import analytics.Analytics
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.verification.handler.ClickCallback
import balance.ui.BalanceViewModel

/**
 * Slots 1 to 3 of the bindings array are the three cards handed to the superclass; slot 0 is the
 * root LinearLayout.
 */
class WalletCardsBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CardTripleBinding(
    bindingComponent,
    root,
    bindings[1] as CardView,
    bindings[2] as CardView,
    bindings[3] as CardView
), ClickCallback.Listener {

    /**
     * mapBindings fills 21 slots: 0 to 3 from the layout's bindings and 4 to 20 from the id
     * lookups in sViewsWithIds.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 21, null, sViewsWithIds)
    )

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. The field starts with all bits
     * set until init's invalidateAll writes 2.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Source ids: mCallback1 is 1 on cardFirst, mCallback2 is 2 on cardSecond, and mCallback3 is 3
     * on cardThird.
     */
    val mCallback2: ClickCallback
    val mCallback3: ClickCallback
    val mCallback1: ClickCallback

    /**
     * The callbacks are assigned before invalidateAll, so the pass it schedules can attach them.
     */
    init {
        cardFirst.tag = null
        cardSecond.tag = null
        cardThird.tag = null
        (bindings[0] as LinearLayout).tag = null
        setRootTag(root)
        mCallback2 = ClickCallback(this, 2)
        mCallback3 = ClickCallback(this, 3)
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Nothing is observed, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) return false
        setDetailModel(variable as BalanceViewModel?)
        return true
    }

    /**
     * Sets only bit 0x1, which executeBindings ignores, so a new model updates no view; later
     * clicks simply see the new model.
     */
    override fun setDetailModel(model: BalanceViewModel?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * A pass without bit 0x2 clears the flags and changes nothing. For example, one that follows
     * only a setDetailModel call (flags 0x1).
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if (dirtyFlags and 0x2 != 0L) {
            cardFirst.setOnClickListener(mCallback1)
            cardSecond.setOnClickListener(mCallback2)
            cardThird.setOnClickListener(mCallback3)
        }
    }

    // callback impls
    override fun onClick(sourceId: Int) {
        // Every branch does nothing when the model is null, and an id other than 1, 2 or 3 is
        // ignored.
        when (sourceId) {
            1 -> {
                val viewModel: BalanceViewModel? = model
                if (viewModel != null) {
                    val intent: Intent = viewModel.rakutenPayRouter.createPayIntent()
                    viewModel.openIntentEvent.setValue(intent)
                    // The intent from createPayIntent() either targets this package or is a fallback.
                    // The comparison picks which analytics events fire, and the intent is launched
                    // either way. A null package counts as the fallback.
                    val areEqual = intent.`package` == "jp.co.valvilio.pay"
                    // Either outcome logs to all three trackers, choosing the app variant or the
                    // store variant of each event.
                    val analyticsTracker: Analytics = viewModel.gA4Tracker
                    val payEventTracker: Tracker = viewModel.karteTracker
                    val eventLogger: GoogleAnalyticsTracker = viewModel.googleAnalyticsTracker
                    if (areEqual) {
                        eventLogger.track(ClickEvent.ClickRakutenPayApp)
                        payEventTracker.logClickPayApp()
                        analyticsTracker.trackEvent(BalanceRakutenPayAppClickEvent.BALANCE_RAKUTEN_PAY_APP)
                    } else {
                        eventLogger.track(ClickEvent.ClickRakutenPayStore)
                        payEventTracker.logClickPayStore()
                        analyticsTracker.trackEvent(BalancePayStoreClickEvent.BALANCE_PAY_STORE)
                    }
                }
            }
            2 -> {
                val viewModel: BalanceViewModel? = model
                if (viewModel != null) {
                    // The host and path are fixed.
                    val url = "https://wallet.example/app/link/home/index.html"
                    // The URL is posted first, and then the click is reported to three trackers.
                    viewModel.openUrlEvent.setValue(url)
                    viewModel.googleAnalyticsTracker.track(ClickEvent.ClickBalanceRakutenPayAppPoint)
                    viewModel.karteTracker.logClickBalancePayAppPoint()
                    viewModel.gA4Tracker.trackEvent(BalancePayAppPointClickEvent.BALANCE_PAY_APP_POINT)
                }
            }
            3 -> {
                val viewModel: BalanceViewModel? = model
                if (viewModel != null) {
                    // The URL is built from the web base URL of the server environment at click
                    // time, so an environment change applies to the next click.
                    val url: String = (
                        viewModel.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl +
                        "/guide/balance/partners"
                    )
                    viewModel.openUrlEvent.setValue(url)
                    // Only two trackers record this click; the Tracker that the other two cards
                    // call is not used here.
                    viewModel.googleAnalyticsTracker.track(ClickEvent.ClickPartners)
                    viewModel.gA4Tracker.trackEvent(ClickBalancePartners.instance)
                }
            }
        }
    }

    companion object {
        /**
         * Maps seventeen view ids to slots 4 to 20; this binding never reads those views.
         */
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362037, 4)
            sViewsWithIds.put(2131362035, 5)
            sViewsWithIds.put(2131362034, 6)
            sViewsWithIds.put(2131362036, 7)
            sViewsWithIds.put(2131362033, 8)
            sViewsWithIds.put(2131362051, 9)
            sViewsWithIds.put(2131362042, 10)
            sViewsWithIds.put(2131362040, 11)
            sViewsWithIds.put(2131362039, 12)
            sViewsWithIds.put(2131362041, 13)
            sViewsWithIds.put(2131362038, 14)
            sViewsWithIds.put(2131362052, 15)
            sViewsWithIds.put(2131362047, 16)
            sViewsWithIds.put(2131362045, 17)
            sViewsWithIds.put(2131362044, 18)
            sViewsWithIds.put(2131362046, 19)
            sViewsWithIds.put(2131362043, 20)
        }
    }

}
