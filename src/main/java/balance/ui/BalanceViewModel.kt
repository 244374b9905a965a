package balance.ui

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import analytics.TrackingCallback
import analytics.ViewActions
import analytics.Tracker
import app.balance.banner.BalanceBannerRepository
import app.balance.banner.BalanceRepository
import app.balance.banner.TorreLioRepository
import app.deeplink.UriRouter
import app.deeplink.handler.PayAppLauncher
import app.host.config.ServerEnvHeaderProvider
import app.image.SingleLiveEvent
import app.resources.getString
import app.sell.adapter.BannerItemAdapter.AdapterItem
import coupons.CouponsCountFetcher
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewIntentFactory
import logging.Logger
import java.text.DecimalFormat

class BalanceViewModel(
    application: Application,
    private val couponsRepository: CouponsCountFetcher,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val balanceRepository: BalanceRepository,
    private val balanceBannersRepository: BalanceBannerRepository,
    private val torreLioDetailsRepository: TorreLioRepository,
    private val rakutenPayRouter: PayAppLauncher,
    private val googleAnalyticsTracker: TrackingCallback,
    private val gA4Tracker: ViewActions,
    private val karteTracker: Tracker,
    private val frilSchemeUriRouterRepository: UriRouter,
) : AndroidViewModel(application) {

    companion object {
        /**
         * Groups digits in threes, e.g. 1234567 becomes "1,234,567"; the exact separator follows
         * the default locale.
         */
        private val THOUSANDS_FORMAT = DecimalFormat("#,###")
    }

    private val webViewIntentCreator = WebViewIntentFactory(
        context = application,
        serverEnvRepository = serverEnvRepository,
    )

    val isLoading = MutableLiveData<Boolean>(true)
    val hasLoadError = MutableLiveData<Boolean>(false)
    val hasLoaded = MutableLiveData<Boolean>(false)
    val hasTorreLio = MutableLiveData<Boolean>(false)
    val hasBannerMessage = MutableLiveData<Boolean>(false)
    val bannerText = mutableStateOf("")
    val balanceText = MutableLiveData<String>("")
    val pendingAmountText = MutableLiveData<String>("")
    val expiringAmountText = MutableLiveData<String>("")
    val badgeCount = MutableLiveData<Int>(0)
    val hasNotice = MutableLiveData<Boolean>(false)
    val hasCampaign = MutableLiveData<Boolean>(false)
    val isTorreLioEnabled = MutableLiveData<Boolean>(false)
    val cashbackTotalText = MutableLiveData<String>("")
    val torreLioAmountText = MutableLiveData<String>("")
    val torreLioPointsText = MutableLiveData<String>("")
    val isCashbackLoaded = MutableLiveData<Boolean>(false)
    val showTorreLioDetails = MutableLiveData<Boolean>(false)
    val cashbackUsedText = MutableLiveData<String>("")
    val cashbackExpiringText = MutableLiveData<String>("")
    val cashbackLimitText = MutableLiveData<String>("")
    val couponText = MutableLiveData<String>(getString(R.string.coupon_default_freebie_balance_title))
    /**
     * Starts with a single progress placeholder so the banner list shows a loading row until the
     * first successful fetch replaces it.
     */
    val bannerItems = MutableLiveData<List<AdapterItem>>().apply {
        j(listOf(AdapterItem.ProgressItem.PLACEHOLDER))
    }

    // Loading flags
    private val isFirstLoad = MutableLiveData<Boolean>(false)
    private val isRefreshing = MutableLiveData<Boolean>(false)
    private val isSubmitting = MutableLiveData<Boolean>(false)
    private val isLoadingCashDetails = MutableLiveData<Boolean>(false)

    val openIntentEvent = SingleLiveEvent<Intent>()
    val openUrlEvent = SingleLiveEvent<String>()
    val startActivityEvent = SingleLiveEvent<Intent>()
    val reloadEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<String>()

    val viewModelHolder = ViewModelHolder(viewModel = this)

    private suspend fun loadBalanceSummary() {
        val result = balanceRepository.fetchBalance()
        result.onSuccess { balance ->
            hasTorreLio.j(balance.hasTorreLio)
            balanceText.j(THOUSANDS_FORMAT.format(balance.balanceAmount))
            pendingAmountText.j(THOUSANDS_FORMAT.format(balance.pendingAmount))
            expiringAmountText.j(THOUSANDS_FORMAT.format(balance.expiringAmount))

            badgeCount.j(balance.badgeCount)

            hasNotice.j(!balance.notice.isNullOrEmpty())
            hasCampaign.j(balance.campaign != null)

            // A banner counts as present whenever a message exists, even an empty one; bannerText
            // then shows that empty string.
            hasBannerMessage.j(balance.details?.message != null)
            bannerText.value = balance.details?.message.orEmpty()

            val isEnabled = balance.details?.enabled ?: false
            isTorreLioEnabled.j(isEnabled)
            showTorreLioDetails.j(isEnabled)

            val item = balance.details?.item
            // When cash details are disabled, all four cashback texts are reset to "0" so no
            // figures from an earlier load remain on screen.
            if (isEnabled) {
                // Missing item values fall back to zero, so an enabled response without an item
                // still shows "0" in each field.
                cashbackTotalText.j(THOUSANDS_FORMAT.format(item?.total ?: 0L))
                cashbackUsedText.j(THOUSANDS_FORMAT.format(item?.used ?: 0L))
                cashbackExpiringText.j(THOUSANDS_FORMAT.format(item?.expiring ?: 0L))
                cashbackLimitText.j(THOUSANDS_FORMAT.format(item?.limit ?: 0L))
            } else {
                cashbackTotalText.j(THOUSANDS_FORMAT.format(0L))
                cashbackUsedText.j(THOUSANDS_FORMAT.format(0L))
                cashbackExpiringText.j(THOUSANDS_FORMAT.format(0L))
                cashbackLimitText.j(THOUSANDS_FORMAT.format(0L))
            }
            isCashbackLoaded.j(balance.details?.loaded ?: false)

            isLoading.j(false)
            hasLoaded.j(true)
            hasLoadError.j(false)

            // isFirstLoad starts false and is only ever set to false, so this view event is
            // tracked on every successful load.
            if (isFirstLoad.d() != true) {
                // Any pending amount above zero marks the view as pending, e.g. 0 is not pending
                // and 1 is.
                val isPending = balance.pendingAmount > 0L
                karteTracker.trackBalanceViewed(isPending)
            }
        }.onFailure { e ->
            Logger.error(e)
            isLoading.j(false)
            // Show the error screen only when nothing has been loaded yet; otherwise report it as a message
            if (hasLoaded.d() != true) {
                hasLoadError.j(true)
            } else {
                errorMessageEvent.j(getString(R.string.toast_general_error_message))
            }
        }
        // Runs after either outcome, so the flag is updated whether the fetch succeeded or failed.
        isFirstLoad.j(false)
    }

    private suspend fun loadBalanceBanners(forceRefresh: Boolean) {
        val result = balanceBannersRepository.fetchBanners(forceRefresh = forceRefresh)
        result.onSuccess { banners ->
            val items = banners.items.map { AdapterItem.ImageItem(it) }
            // On failure the current items stay, which leaves the placeholder showing if no fetch
            // has succeeded yet.
            bannerItems.j(items)
        }.onFailure { e ->
            Logger.error(e)
        }
    }

    suspend fun loadCouponCount() {
        val result = couponsRepository.getCouponsCount()
        result.onSuccess { response ->
            val response = response.count
            couponText.j(getString(R.string.coupon_balance_title, response))
        }.onFailure { e ->
            Logger.error(e)
            // A failed count fetch puts back the default title, so an earlier count is not left
            // showing.
            couponText.j(getString(R.string.coupon_default_freebie_balance_title))
        }
    }

    private suspend fun loadTorreLioDetails() {
        // Set before the fetch and cleared after both outcomes, so the flag is true only while the
        // request is in flight.
        isLoadingCashDetails.j(true)

        val result = torreLioDetailsRepository.fetchTorreLio()
        result.onSuccess { data ->
            torreLioAmountText.j(THOUSANDS_FORMAT.format(data.torreLio.amount))
            torreLioPointsText.j(THOUSANDS_FORMAT.format(data.torreLio.points))
        }.onFailure { e ->
            Logger.error(e)
        }
        isLoadingCashDetails.j(false)
    }
}
