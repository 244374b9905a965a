/*
 * Holds the balance screen's state as observable fields and fills them from four repositories
 * through suspend loaders. loadBalanceSummary drives the loading, loaded and error flags and the
 * main formatted amounts. loadBalanceBanners, loadCouponCount and loadTorreLioDetails each update
 * only their own fields and log their failures. Every amount goes through one shared thousands
 * formatter. The loaders assign LiveData values directly, so they must run on the main thread.
 */
package balance.ui

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import analytics.GoogleAnalyticsTracker
import analytics.Analytics
import analytics.Tracker
import app.balance.banner.BalanceBannerRepository
import app.balance.banner.BalanceRepository
import app.balance.banner.CashDetailsRepository
import app.deeplink.UriRouter
import app.deeplink.handler.PayAppLauncher
import app.host.config.ServerEnvHeaderProvider
import app.image.SingleLiveEvent
import app.sell.adapter.BannerItemAdapter.AdapterItem
import coupons.CouponsCountFetcher
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewIntentFactory
import logging.Logger
import java.text.DecimalFormat

/**
 * The application supplies resource strings and the WebView intent factory's context. The trackers
 * and routers are public so the screen can use them directly.
 */
class BalanceViewModel(
    application: Application,
    private val couponsRepository: CouponsCountFetcher,
    val serverEnvRepository: ServerEnvHeaderProvider,
    private val balanceRepository: BalanceRepository,
    private val balanceBannersRepository: BalanceBannerRepository,
    private val torreLioDetailsRepository: CashDetailsRepository,
    val rakutenPayRouter: PayAppLauncher,
    val googleAnalyticsTracker: GoogleAnalyticsTracker,
    val gA4Tracker: Analytics,
    val karteTracker: Tracker,
    val frilSchemeUriRouterRepository: UriRouter,
) : AndroidViewModel(application) {

    companion object {
        /**
         * Groups digits with the default locale's separator, so with comma grouping 1234567
         * becomes "1,234,567" and 0 becomes "0".
         */
        private val THOUSANDS_FORMAT = DecimalFormat("#,###")
    }

    val webViewIntentCreator = WebViewIntentFactory(
        context = application,
        serverEnvRepository = serverEnvRepository,
    )

    /**
     * Starts true so the screen shows loading before the first fetch. loadBalanceSummary clears it
     * on both success and failure.
     */
    val isLoading = MutableLiveData<Boolean>(true)
    val hasLoadError = MutableLiveData<Boolean>(false)
    val hasLoaded = MutableLiveData<Boolean>(false)
    val hasTorreLio = MutableLiveData<Boolean>(false)
    val hasBannerMessage = MutableLiveData<Boolean>(false)
    /**
     * Held as Compose state rather than LiveData, so composables read it directly.
     */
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
    val cashAmountText = MutableLiveData<String>("")
    val cashPointsText = MutableLiveData<String>("")
    val pointBalanceText = MutableLiveData<String>("")
    /**
     * Starts with the same default title that loadCouponCount restores when the count fetch fails.
     */
    val couponText = MutableLiveData<String>(getString(R.string.coupon_default_freebie_balance_title))
    /**
     * A single placeholder progress item shows until banners load. A failed fetch leaves the
     * current list as it is.
     */
    val bannerItems = MutableLiveData<List<AdapterItem>>(listOf(AdapterItem.ProgressItem.PLACEHOLDER))

    // Loading flags
    val isFirstLoad = MutableLiveData<Boolean>(false)
    val isRefreshing = MutableLiveData<Boolean>(false)
    private val isSubmitting = MutableLiveData<Boolean>(false)
    val isLoadingCashDetails = MutableLiveData<Boolean>(false)

    val openIntentEvent = SingleLiveEvent<Intent>()
    val openUrlEvent = SingleLiveEvent<String>()
    val startActivityEvent = SingleLiveEvent<Intent>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val openEditBankAccountEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Declared after every other property, so every field above is already initialized when it
     * receives this.
     */
    val viewModelHolder = ViewModelHolder(viewModel = this)

    suspend fun loadBalanceSummary() {
        val result = balanceRepository.fetchBalance()
        result.onSuccess { balance ->
            hasTorreLio.value = balance.rakutenIdConnected
            // For example, a balance of 12345 is shown as "12,345".
            balanceText.value = THOUSANDS_FORMAT.format(balance.balance)
            pointBalanceText.value = THOUSANDS_FORMAT.format(balance.point)
            expiringAmountText.value = balance.nearlyExpiringDate.orEmpty()

            badgeCount.value = balance.pendingCount

            // A failed bank transfer or a pending identity check is shown as a notice.
            hasNotice.value = balance.failure != null || balance.idVerifyPending

            val details = balance.rakutenPay
            hasBannerMessage.value = details?.errorMessage != null
            bannerText.value = details?.errorMessage.orEmpty()

            // A missing rakutenPay block or a null serviceAvailable counts as disabled, which also
            // hides the details section.
            val isEnabled = details?.serviceAvailable ?: false
            isTorreLioEnabled.value = isEnabled
            showTorreLioDetails.value = isEnabled

            // With details null, the banner is hidden, bannerText is empty, all five amounts read
            // "0" and isCashbackLoaded is false.
            val item = details?.balance
            // When the service is unavailable, the amount texts are reset to "0" so no figures
            // from an earlier load remain on screen; missing values fall back to zero.
            cashbackTotalText.value = THOUSANDS_FORMAT.format(if (isEnabled) item?.summary ?: 0L else 0L)
            cashAmountText.value = THOUSANDS_FORMAT.format(if (isEnabled) item?.cash ?: 0L else 0L)
            cashPointsText.value = THOUSANDS_FORMAT.format(if (isEnabled) item?.superPoint ?: 0L else 0L)
            cashbackUsedText.value = THOUSANDS_FORMAT.format(if (isEnabled) item?.fixedSuperPoint ?: 0L else 0L)
            cashbackExpiringText.value = THOUSANDS_FORMAT.format(if (isEnabled) item?.termSuperPoint ?: 0L else 0L)
            // Set from authenticated on its own, so it can be true even while the service is
            // disabled.
            isCashbackLoaded.value = details?.authenticated ?: false

            isLoading.value = false
            hasLoaded.value = true
            hasLoadError.value = false

            // Sends the viewed event with whether the summary is positive, so a summary of 0 sends
            // false. The event is skipped while isFirstLoad holds true.
            if (isFirstLoad.value != true) {
                karteTracker.trackBalanceViewed(balance.summary > 0L)
            }
        }.onFailure { e ->
            Logger.error(e)
            isLoading.value = false
            // Show the error screen only when nothing has been loaded yet; otherwise report it as a message
            if (hasLoaded.value != true) {
                hasLoadError.value = true
            } else {
                errorMessageEvent.value = getString(R.string.toast_general_error_message)
            }
        }
        // Runs after both branches, so isFirstLoad is false once any summary load has finished.
        isFirstLoad.value = false
    }

    suspend fun loadBalanceBanners(forceRefresh: Boolean) {
        // forceRefresh is passed straight to the repository, and the view model does no caching of
        // its own.
        val result = balanceBannersRepository.fetchBanners(forceRefresh = forceRefresh)
        result.onSuccess { banners ->
            val items = banners.banners.map { AdapterItem.Image(it) }
            // Each banner becomes one Image item in order, and an empty banner list leaves an
            // empty list instead of the placeholder.
            bannerItems.value = items
        }.onFailure { e ->
            Logger.error(e)
        }
    }

    /**
     * On success the count is formatted into the coupon title. On failure the default title is
     * restored, so a stale count is not kept.
     */
    suspend fun loadCouponCount() {
        val result = couponsRepository.getCouponsCount()
        result.onSuccess { response ->
            val count = response.count
            couponText.value = getString(R.string.coupon_balance_title, count)
        }.onFailure { e ->
            Logger.error(e)
            couponText.value = getString(R.string.coupon_default_freebie_balance_title)
        }
    }

    /**
     * Resolves strings through the application context and spreads args as format arguments, so
     * the view model never needs an Activity.
     */
    private fun getString(id: Int, vararg args: Any): String = getApplication<Application>().getString(id, *args)

    /**
     * The flag is true only while the fetch is in progress. On failure, the TorreLio texts keep
     * whatever values they held before.
     */
    suspend fun loadTorreLioDetails() {
        isLoadingCashDetails.value = true

        val result = torreLioDetailsRepository.fetchCashDetails()
        result.onSuccess { data ->
            torreLioAmountText.value = THOUSANDS_FORMAT.format(data.torreLio.summary)
            torreLioPointsText.value = THOUSANDS_FORMAT.format(data.torreLio.basic)
        }.onFailure { e ->
            Logger.error(e)
        }
        // Cleared after either outcome so the loading indicator does not stay on after a failed
        // fetch.
        isLoadingCashDetails.value = false
    }
}
