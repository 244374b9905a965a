/*
 * Binds a balance menu card to a BalanceViewModel. Five LiveData values from the model set the
 * text, visibility and enabled state of the card's views, and five click callbacks send clicks
 * back to the model as web page intents, an edit-bank-account event and analytics events. Every
 * change goes through one shared bit set, mDirtyFlags: LiveData changes, setModel and
 * invalidateAll each OR in a bit (invalidateAll replaces them) and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and refreshes only the
 * views whose inputs are marked. On each pass it also re-registers each LiveData observer under
 * the slot index that onFieldChange later switches on.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import analytics.BalanceCashExchangeEvent
import analytics.BalanceCashExchangeLpEvent
import analytics.BalanceRakutenIdConnectionLpClickEvent
import analytics.BalanceWithdrawalRequestClick
import analytics.ClickBalanceHistoryLimit
import analytics.ClickEvent
import android.app.Application
import app.verification.handler.ClickCallback
import app.verification.handler.ClickCallback.CallbackHandler
import balance.ui.BalanceViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Casts slots of the mapped view array to the superclass's view fields in a fixed order. Slots 12
 * and 13 are not passed up; they come from sViewsWithIds. The class is also the handler behind
 * every ClickCallback it creates, so all five clicks end in onClick.
 */
class BalanceMenuBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    v: View,
    @NonNull bindings: Array<Any?>
) : CardActionBinding(
    dataBindingComponent,
    v,
    bindings[10] as AppCompatTextView,
    bindings[9] as ImageView,
    bindings[7] as MaterialButton,
    bindings[3] as MaterialButton,
    bindings[1] as TextView,
    bindings[5] as AppCompatTextView,
    bindings[4] as ImageView,
    bindings[11] as AppCompatTextView,
    bindings[2] as TextView,
    bindings[6] as ComposeView,
    bindings[8] as MaterialButton
), CallbackHandler {

    /**
     * Pending-change bits: 0x1 hasCampaign, 0x2 pendingAmountText, 0x4 badgeCount, 0x8 the cash
     * flag, 0x10 hasNotice, 0x20 a new model, 0x40 a full refresh. Starts at -1 (every bit set)
     * and is replaced by 0x40 at the end of init. It is read and written only under
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Created with source id 2, which onClick maps to the exchange web page; attached to
     * primaryButton.
     */
    @JvmField
    val mChargeClickCallback: ClickCallback
    /**
     * Created with source id 3, which onClick maps to the edit-bank-account event; attached to
     * tertiaryButton.
     */
    @JvmField
    val mHistoryClickCallback: ClickCallback
    /**
     * Created with source id 4, which onClick maps to the charge promotion page; attached to
     * titleText.
     */
    @JvmField
    val mPromotionClickCallback: ClickCallback
    /**
     * Created with source id 5, which onClick maps to the guide page; attached to footerText.
     */
    @JvmField
    val mExchangeClickCallback: ClickCallback
    /**
     * Created with source id 1, which onClick maps to the history limit page; attached to
     * secondaryButton.
     */
    @JvmField
    val mGuideClickCallback: ClickCallback

    /**
     * Public entry point: maps the 14 view slots of the inflated root v, using sViewsWithIds for
     * the views found by id, then delegates to the private constructor.
     */
    constructor(
        dataBindingComponent: DataBindingComponent?,
        v: View
    ) : this(
        dataBindingComponent,
        v,
        mapBindings(dataBindingComponent, v, 14, null, sViewsWithIds)
    )

    init {
        // Slots 12 and 13 are read here but not kept in any field.
        val bindings13: TextView = bindings[12] as TextView
        val bindings14: Space = bindings[13] as Space

        (bindings[0] as MaterialCardView).setTag(null)

        // Tags on the root card and on each bound view are cleared after mapping; setRootTag then
        // ties this binding to the root view v.
        this.titleText.setTag(null)

        this.iconImage.setTag(null)

        this.primaryButton.setTag(null)

        this.secondaryButton.setTag(null)

        this.subtitleText.setTag(null)

        this.detailText.setTag(null)

        this.thumbnailImage.setTag(null)

        this.footerText.setTag(null)

        this.captionText.setTag(null)

        this.composeView.setTag(null)

        this.tertiaryButton.setTag(null)

        setRootTag(v)
        // listeners
        mChargeClickCallback = ClickCallback(this, 2)
        mHistoryClickCallback = ClickCallback(this, 3)
        mPromotionClickCallback = ClickCallback(this, 4)
        mExchangeClickCallback = ClickCallback(this, 5)
        // Ids 1 to 5 must stay in step with the cases in onClick, since a callback's only link to
        // its action is that id.
        mGuideClickCallback = ClickCallback(this, 1)
        // Marks everything dirty so the first executeBindings attaches the click listeners and
        // reads every LiveData.
        invalidateAll()
    }

    /**
     * Replaces the pending bits with 0x40 rather than ORing it in. Since 0x40 is inside every mask
     * executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70, 0x78), the next pass recomputes every
     * view and re-attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * Reports true while any pending bit is set; the lock keeps the read consistent with the
     * writers that set bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot index given to
     * updateLiveDataRegistration: 0 campaign, 1 pending amount, 2 badge count, 3 cash flag, 4
     * notice. Returns true when a dirty bit was set; an unknown slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, @Nullable variable: Any?, localFieldId1: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModelHasCampaign(variable as LiveData<Boolean>?, localFieldId1)
            }
            1 -> {
                return onChangeModelPendingAmountText(variable as LiveData<String?>?, localFieldId1)
            }
            2 -> {
                return onChangeModelBadgeCount(variable as LiveData<Int?>?, localFieldId1)
            }
            3 -> {
                return onChangeModelHasCash(variable as LiveData<Boolean?>?, localFieldId1)
            }
            4 -> {
                return onChangeModelHasNotice(variable as LiveData<Boolean?>?, localFieldId1)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 marks the value as changed and sets bit 0x1; any other id returns false and
     * sets nothing. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private fun onChangeModelHasCampaign(@Nullable modelHasCampaign: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeModelPendingAmountText(@Nullable modelPendingAmountText: LiveData<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeModelBadgeCount(@Nullable modelBadgeCount: LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeModelHasCash(@Nullable modelHasCash: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeModelHasNotice(@Nullable modelHasNotice: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Takes and clears the pending bits under the lock, then works on a local copy. A change that
     * arrives during this pass sets mDirtyFlags again and leads to another pass instead of being
     * lost. Each view group is refreshed only when one of its inputs, or bit 0x20 or 0x40, is in
     * the copy.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Defaults for blocks that are skipped. Each setter at the end of this method runs only
        // under the same mask that assigns its value, so a default is never written to a view by
        // mistake.
        var modelHasCampaign_toInt = 0
        var modelPendingAmountTextGetValue: String? = null
        var modelBadgeCountText: String? = null
        var modelBadgeCount_toInt = 0
        var modelHasCash: LiveData<Boolean>? = null
        var modelHasCashGetValue: Boolean? = null
        var modelShowCash = false
        var modelHasCash_toInt = 0
        var modelHideNotice = false
        var modelHasNotice_toInt = 0
        var modelShowNoticeAndCash_toInt = 0
        // variables
        val model = this.model

        // 0x7f covers the five value bits plus 0x20 and 0x40; with none of them set, all reads are
        // skipped.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // 0x61 is the campaign bit 0x1 plus the model and full-refresh bits, so a new model or
            // invalidateAll re-reads this value too.
            val flagHasCampaign = dirtyFlags and 0x61L
            if (flagHasCampaign != 0L) {
                // read model.hasCampaign
                val modelHasCampaign: LiveData<Boolean>? = model?.hasCampaign
                // Registers under slot 0, the index onFieldChange receives back when this LiveData
                // changes.
                updateLiveDataRegistration(0, modelHasCampaign)
                // A null model or a null value unboxes to false, which hides composeView.
                val modelShowCampaign = safeUnbox(modelHasCampaign?.getValue())

                if (flagHasCampaign != 0L) {
                    if (modelShowCampaign) {
                        // Bits from 0x80 up are set only on the local copy to record which branch
                        // was taken; of these, only 0x1000 is read again later in this method.
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }

                if (!modelShowCampaign) {
                    modelHasCampaign_toInt = View.GONE
                } else {
                    modelHasCampaign_toInt = View.VISIBLE
                }
            }

            // 0x62 pairs the pending amount bit with 0x20 and 0x40; the string is passed to
            // captionText as is, with no default for null.
            if ((dirtyFlags and 0x62L) != 0L) {
                // read model.pendingAmountText.getValue()
                val modelPendingAmountText: LiveData<String>? = model?.pendingAmountText
                updateLiveDataRegistration(1, modelPendingAmountText)
                modelPendingAmountTextGetValue = modelPendingAmountText?.getValue()
            }

            val flagBadgeCount = dirtyFlags and 0x64L
            if (flagBadgeCount != 0L) {
                // read model.badgeCount.getValue()
                val modelBadgeCount: LiveData<Int>? = model?.badgeCount
                updateLiveDataRegistration(2, modelBadgeCount)
                val modelBadgeCountGetValue: Int? = modelBadgeCount?.getValue()
                // Example: a value of 3 makes subtitleText visible with the resource string
                // formatted from 3. A null value counts as 0 here, so the text is still formatted
                // from null but the view is GONE.
                val badgeCount = modelBadgeCountGetValue ?: 0
                modelBadgeCountText = this.subtitleText.getResources().getString(2131951695, modelBadgeCountGetValue)
                val modelHasBadge = badgeCount > 0

                if (flagBadgeCount != 0L) {
                    if (modelHasBadge) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                }

                if (!modelHasBadge) {
                    modelBadgeCount_toInt = View.GONE
                } else {
                    modelBadgeCount_toInt = View.VISIBLE
                }
            }

            val flagHasCash = dirtyFlags and 0x68L
            if (flagHasCash != 0L) {
                // read safeUnbox(model.hasCash)
                modelHasCash = model?.isTorreLioEnabled
                updateLiveDataRegistration(3, modelHasCash)
                modelHasCashGetValue = modelHasCash?.getValue()
                modelShowCash = safeUnbox(modelHasCashGetValue)

                if (flagHasCash != 0L) {
                    if (!modelShowCash) {
                        dirtyFlags = dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000L
                    }
                }

                // Inverted against the flag: footerText is shown when the flag is false or null
                // and hidden when it is true, while primaryButton is enabled only when it is true.
                modelHasCash_toInt = if (!modelShowCash) View.VISIBLE else View.GONE
            }

            // 0x78 adds the cash bit 0x8 to the notice mask, because the combined title visibility
            // below depends on both values; 0x70 alone governs the notice views.
            if ((dirtyFlags and 0x78L) != 0L) {
                // read safeUnbox(model.hasNotice)
                val modelHasNotice: LiveData<Boolean>? = model?.hasNotice
                updateLiveDataRegistration(4, modelHasNotice)
                val modelShowNotice = safeUnbox(modelHasNotice?.getValue())

                if ((dirtyFlags and 0x70L) != 0L) {
                    if (modelShowNotice) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
                // When the notice is hidden, bit 0x1000 is set so the block after this one reads
                // the cash flag even when only the notice changed.
                modelHideNotice = !modelShowNotice
                if ((dirtyFlags and 0x78L) != 0L) {
                    if (!modelShowNotice) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }

                if ((dirtyFlags and 0x70L) != 0L) {
                    if (modelShowNotice) {
                        modelHasNotice_toInt = View.VISIBLE
                    } else {
                        modelHasNotice_toInt = View.GONE
                    }
                }
            }
        }
        // Example: a notice-only change gives a copy of 0x10, which fails 0x68, so the cash block
        // above is skipped. If the notice is now false, 0x1000 is set and this block reads the
        // flag, so the combined visibility uses the current value. Slot 3 is registered again here
        // as well.
        if ((dirtyFlags and 0x1000L) != 0L) {
            if (model != null) {
                // read model.hasCash
                modelHasCash = model.isTorreLioEnabled
            }
            updateLiveDataRegistration(3, modelHasCash)
            if (modelHasCash != null) {
                modelHasCashGetValue = modelHasCash.getValue()
            }
            modelShowCash = safeUnbox(modelHasCashGetValue)
        }
        if ((dirtyFlags and 0x78L) != 0L) {
            // shown only without a notice and with cash available
            val modelShowNoticeAndCash = if (modelHideNotice) modelShowCash else false

            if ((dirtyFlags and 0x78L) != 0L) {
                if (modelShowNoticeAndCash) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }

            // Example: notice false and cash flag true gives VISIBLE; notice true gives GONE
            // whatever the flag is.
            modelShowNoticeAndCash_toInt = if (modelShowNoticeAndCash) View.VISIBLE else View.GONE
        }
        // batch finished
        if ((0x40L and dirtyFlags) != 0L) {
            // Listeners are attached only on a full refresh (bit 0x40), which invalidateAll sets
            // during init. setModel alone sets 0x20 and does not reattach them; none is needed,
            // because the callbacks read model at click time.
            this.titleText.setOnClickListener(mPromotionClickCallback)
            this.primaryButton.setOnClickListener(mChargeClickCallback)
            this.secondaryButton.setOnClickListener(mGuideClickCallback)
            this.footerText.setOnClickListener(mExchangeClickCallback)
            this.tertiaryButton.setOnClickListener(mHistoryClickCallback)
        }
        if ((dirtyFlags and 0x78L) != 0L) {
            // titleText and iconImage share the combined notice-and-cash visibility.
            this.titleText.setVisibility(modelShowNoticeAndCash_toInt)
            this.iconImage.setVisibility(modelShowNoticeAndCash_toInt)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            this.primaryButton.setEnabled(modelShowCash)
            this.footerText.setVisibility(modelHasCash_toInt)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // Text and visibility share mask 0x64, so they always change together.
            TextViewBindingAdapter.setText(this.subtitleText, modelBadgeCountText)
            this.subtitleText.setVisibility(modelBadgeCount_toInt)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            this.detailText.setVisibility(modelHasNotice_toInt)
            this.thumbnailImage.setVisibility(modelHasNotice_toInt)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.captionText, modelPendingAmountTextGetValue)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // Only the campaign value drives composeView; its content is not set here.
            this.composeView.setVisibility(modelHasCampaign_toInt)
        }
    }

    /**
     * Only variable id 7, the model, is accepted; any other id returns false so callers know it
     * was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 7) return false
        setModel(variable as BalanceViewModel?)
        return true
    }

    /**
     * Sets bit 0x20, which is in every value mask, so the next pass reads all five LiveData of the
     * new model and moves each observer registration to it. notifyPropertyChanged(7) then tells
     * property listeners that the model changed.
     */
    override fun setModel(@Nullable model: BalanceViewModel?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    // Listener Stub Implementations
    // callback impls
    public override fun onClick(sourceId: Int) {
        // Routes a click by the ClickCallback source id. Every case copies model into a local once
        // and does nothing while it is null. A case that opens a page builds a WebViewActivity
        // intent from the server's web base URL plus a fixed path, with a string resource as
        // title. It posts that intent through startActivityEvent, then records one event on each
        // of the two analytics trackers.
        val viewModel5: BalanceViewModel?
        val viewModel4: BalanceViewModel?
        val viewModel3: BalanceViewModel?
        val viewModel2: BalanceViewModel?
        val viewModel1: BalanceViewModel?
        when (sourceId) {
            // Source id 1, from secondaryButton, opens the history limit page.
            1 -> {
                // localize variables for thread safety
                viewModel5 = model
                // model != null
                if (viewModel5 != null) {
                    viewModel5.let { webViewIntentCreator ->
                        val url = (
                            webViewIntentCreator.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl +
                            "/v2/balance/history_limit"
                        )
                        val title: String = webViewIntentCreator.getApplication<Application>().getString(2131953477)
                        val intent = WebViewActivity.IntentFactory.createIntent(
                            context = webViewIntentCreator.getApplication<Application>(),
                            initialUrl = url,
                            title = title,
                           )
                        // LiveData.setValue must run on the main thread, which holds for view
                        // click callbacks.
                        viewModel5.startActivityEvent.setValue(intent)
                        viewModel5.googleAnalyticsTracker.track(ClickEvent.ClickBalanceHistoryLimit)
                        viewModel5.gA4Tracker.trackEvent(ClickBalanceHistoryLimit.instance)
                    }

                }
            }
            // Source id 2, from primaryButton, opens the exchange page. This call and the one for
            // id 4 pass an extra positional false to createIntent; the other two leave it out.
            2 -> {
                // localize variables for thread safety
                viewModel4 = model
                // model != null
                if (viewModel4 != null) {
                    viewModel4.let { webViewIntentCreator ->
                        val url = (
                            webViewIntentCreator.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl +
                            "/v2/rakuten_pay_exchange"
                        )
                        val title: String = webViewIntentCreator.getApplication<Application>().getString(2131953486)
                        val intent = WebViewActivity.IntentFactory.createIntent(
                            context = webViewIntentCreator.getApplication<Application>(),
                            initialUrl = url,
                            title = title,
                            false,
                           )
                        viewModel4.startActivityEvent.setValue(intent)
                        viewModel4.googleAnalyticsTracker.track(ClickEvent.ClickBalanceTorreLioExchange)
                        viewModel4.gA4Tracker.trackEvent(BalanceCashExchangeEvent.instance)
                    }

                }
            }
            // Source id 3, from tertiaryButton, opens no page; it only posts Unit on
            // openEditBankAccountEvent and records the two events.
            3 -> {
                // localize variables for thread safety
                viewModel3 = model
                // model != null
                if (viewModel3 != null) {
                    viewModel3.openEditBankAccountEvent.setValue(Unit)
                    viewModel3.googleAnalyticsTracker.track(ClickEvent.ClickBalanceWithdrawalRequest)
                    viewModel3.gA4Tracker.trackEvent(BalanceWithdrawalRequestClick.BALANCE_WITHDRAWAL_REQUEST)
                }
            }
            // Source id 4, from titleText, opens the charge promotion page.
            4 -> {
                // localize variables for thread safety
                viewModel2 = model
                // model != null
                if (viewModel2 != null) {
                    viewModel2.let { webViewIntentCreator ->
                        val url = (
                            webViewIntentCreator.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl +
                            "/v2/balance/charge_promotion"
                        )
                        val title: String = webViewIntentCreator.getApplication<Application>().getString(2131953476)
                        val intent = WebViewActivity.IntentFactory.createIntent(
                            context = webViewIntentCreator.getApplication<Application>(),
                            initialUrl = url,
                            title = title,
                            false,
                           )
                        viewModel2.startActivityEvent.setValue(intent)
                        viewModel2.googleAnalyticsTracker.track(ClickEvent.ClickTorreLioExchangeLp)
                        viewModel2.gA4Tracker.trackEvent(BalanceCashExchangeLpEvent.instance)
                    }

                }
            }
            // Source id 5, from footerText, opens the guide page, whose path starts with /guide
            // rather than /v2.
            5 -> {
                // localize variables for thread safety
                viewModel1 = model
                // model != null
                if (viewModel1 != null) {
                    viewModel1.let { webViewIntentCreator ->
                        val url = (
                            webViewIntentCreator.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl +
                            "/guide/balance/rid_cooperation"
                        )
                        val title: String = webViewIntentCreator.getApplication<Application>().getString(2131953487)
                        val intent = WebViewActivity.IntentFactory.createIntent(
                            context = webViewIntentCreator.getApplication<Application>(),
                            initialUrl = url,
                            title = title,
                           )
                        viewModel1.startActivityEvent.setValue(intent)
                        viewModel1.googleAnalyticsTracker.track(ClickEvent.ClickRakutenidConnection)
                        viewModel1.gA4Tracker.trackEvent(BalanceRakutenIdConnectionLpClickEvent.BALANCE_RAKUTEN_ID_CONNECTION_LP)
                    }

                }
            }
        }
    }
    companion object {

        /**
         * Maps view ids to slots 12 and 13, which mapBindings fills and init reads. The two
         * entries are put once when the class is loaded and are shared by every instance.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.card, 12)
            sViewsWithIds.put(R.id.paddingBottom, 13)
        }
    }
}
