/*
 * Holds the state and actions for a screen that shows the signed-in user's profile, balances and
 * counts. At construction it builds a MyPageState from the login check, two guest strings from
 * resources, and two repository flows. It also starts loading the current user and starts a
 * collector. Each public load, refresh or clear method launches its own coroutine in
 * viewModelScope and passes this instance to a task object that works on the shared state.
 * updateStatus copies fields from the cached user into uiState only for USER, and screen changes
 * are sent as NavigationEvent values through navigationEvent.
 */
package jp.co.ixralia.fril.fragment

import android.annotation.SuppressLint
import android.app.Application
import user.UserRegistry
import analytics.Tracker
import analytics.Analytics
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.IdentityPrefsRepository
import app.auth.UserRepository
import app.balance.banner.BalanceRepository
import app.cashback.CashBackRepository
import app.host.config.ServerEnvHeaderProvider
import coupons.CouponsCountFetcher
import dagger.hilt.android.lifecycle.HiltViewModel
import drawer.DrawerStatusUseCase
import jp.co.ixralia.fril.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.fragment.tasks.DrawerPriceLoader
import app.fragment.tasks.DrawerStatusLoader
import app.fragment.tasks.CashBackConfigLoader
import app.fragment.tasks.VerificationNoticeClearer
import app.fragment.tasks.UnreadCountLoader
import app.fragment.tasks.DrawerUserCollector
import app.fragment.tasks.UserProfileLoader
import app.mypage.LoadState2
import app.mypage.MyPageState
import app.playback.PlaybackEventListener
import model.item.User
import app.auth2.ScreenType
import java.text.DecimalFormat
import javax.inject.Inject

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class HomeViewModel @Inject internal constructor(
    application: Application,
    val userRegistry: UserRegistry,
    val balanceRepository: BalanceRepository,
    val karteTracker: Tracker,
    val eventTracker: PlaybackEventListener,
    val usersRepository: UserRepository,
    val torreLioBackConfigsRepository: CashBackRepository,
    val serverEnvRepository: ServerEnvHeaderProvider,
    val couponsRepository: CouponsCountFetcher,
    val hasToDoItemRepository: DrawerStatusUseCase,
    val ga4Tracker: Analytics,
    internal val identityVerificationRepository: IdentityPrefsRepository
) : AndroidViewModel(application) {

    /**
     * Set by the first coroutine in init. While it is null, updateStatus(USER) writes null into
     * userName and leaves the subtitle and account status as they were.
     */
    var user: User? = null
    /**
     * userRegistry.isLoggedIn() is called only once, when the view model is constructed.
     */
    val uiState = MyPageState(
        isLoggedIn = userRegistry.isLoggedIn(),
        defaultUserName = application.getString(R.string.my_page_guest_name),
        defaultUserSubTitle = application.getString(R.string.my_page_default_user_sub_title),
        userData = usersRepository.dataFlow,
        torreLioBackState = torreLioBackConfigsRepository.flow
    )

    /**
     * With BUFFERED capacity and DROP_OLDEST, sending never suspends. When the buffer is full, the
     * oldest unread event is discarded to make room.
     */
    val navigationEvent = Channel<NavigationEvent>(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)

    init {
        // The two coroutines run independently, so the collector may start before user is
        // assigned. If the load fails, getOrNull leaves user as null.
        viewModelScope.launch {
            user = usersRepository.loadUser(null).getOrNull()
        }
        viewModelScope.launch { DrawerUserCollector(this@HomeViewModel).collect() }
    }

    /**
     * Screen changes for the UI to act on. The data classes carry the URL or ids the target needs,
     * and titleId defaults to a string resource.
     */
    sealed class NavigationEvent {
        object OpenExhibit : NavigationEvent()
        object OpenCoupons : NavigationEvent()
        object OpenBalance : NavigationEvent()
        object OpenCommentedItems : NavigationEvent()
        object OpenSiteList : NavigationEvent()
        object OpenBrowsingHistory : NavigationEvent()
        object OpenDrafts : NavigationEvent()

        object OpenHelp : NavigationEvent()
        object OpenLikedItems : NavigationEvent()
        data class OpenProfile(val userId: Int, val tabId: Int? = null) : NavigationEvent()
        object OpenInvite : NavigationEvent()
        object OpenPurchaseItems : NavigationEvent()
        object OpenRakumarutto : NavigationEvent()
        object OpenSellItems : NavigationEvent()
        object OpenSettings : NavigationEvent()

        data class OpenStartRegistration(val route: ScreenType) : NavigationEvent()

        data class OpenSuperKangen(
            val url: String,
            val titleId: Int = R.string.super_kangen_title,
            val faqUrl: String
        ) : NavigationEvent()

        data class OpenBelongingList(
            val url: String,
            val titleId: Int = R.string.my_page_item_order_belongings
        ) : NavigationEvent()

        data class OpenIdentityVerification(val url: String) :
            NavigationEvent()

        data class OpenSalesCommission(
            val url: String,
            val titleId: Int = R.string.sales_commission_title,
            val historyUrl: String
        ) : NavigationEvent()
    }

    /**
     * The state is stored first for every status, and only USER then copies profile data.
     */
    fun updateStatus(status: LoadState2) {
        uiState.state.value = status
        val profileData = user

        when (status) {
            LoadState2.USER -> {
                uiState.userName.value = profileData?.profileText
                // A null prefecture keeps the previous subtitle instead of clearing it.
                profileData?.prefecture?.let {
                    uiState.userSubtitle.value = it
                }
                profileData?.let {
                    // The account status goes into accountStatus unchanged, and only when a profile
                    // has been loaded.
                    uiState.accountStatus.intValue = it.accountStatus
                }
            }

            LoadState2.LOADING -> {
                // do nothing
            }

            LoadState2.ERROR -> {
                // do nothing
            }

            LoadState2.RELOADING -> {
                // do nothing
            }
        }
    }

    /**
     * Every call launches a new coroutine, so repeated calls can overlap. The returned Job can be
     * used to cancel that one load.
     */
    fun loadUserProfile() = viewModelScope.launch { UserProfileLoader(this@HomeViewModel).load() }

    fun refreshStatus() = viewModelScope.launch { DrawerStatusLoader(this@HomeViewModel).load() }

    fun refreshPriceSum() = viewModelScope.launch { DrawerPriceLoader(this@HomeViewModel).load() }

    fun loadUnreadNotificationCount() = viewModelScope.launch { UnreadCountLoader(this@HomeViewModel).load() }

    fun loadCashBackConfigs() = viewModelScope.launch { CashBackConfigLoader(this@HomeViewModel).load() }

    fun clearVerificationNotice() = viewModelScope.launch { VerificationNoticeClearer(this@HomeViewModel).clear() }

    companion object {
        /**
         * Groups whole numbers in threes with no fraction digits. For example, 1234567 becomes
         * "1,234,567" where the default locale groups with commas.
         */
        internal val amountFormat = DecimalFormat("#,###")
    }
}
