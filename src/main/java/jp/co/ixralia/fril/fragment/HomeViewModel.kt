package jp.co.ixralia.fril.fragment

import android.annotation.SuppressLint
import android.app.Application
import user.UserRegistry
import analytics.Tracker
import analytics.ViewActions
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
import flows.createDropOldestFlow
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch
import app.mypage.LoadState2
import app.mypage.MyPageState
import app.playback.PlaybackEventListener
import model.item.User
import app.auth2.ScreenType
import resources.getString
import java.text.DecimalFormat
import javax.inject.Inject

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class HomeViewModel @Inject constructor(
    application: Application,
    private val userRegistry: UserRegistry,
    private val balanceRepository: BalanceRepository,
    private val karteTracker: Tracker,
    private val eventTracker: PlaybackEventListener,
    private val usersRepository: UserRepository,
    private val torreLioBackConfigsRepository: CashBackRepository,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val couponsRepository: CouponsCountFetcher,
    private val hasToDoItemRepository: DrawerStatusUseCase,
    private val ga4Tracker: ViewActions,
    private val identityVerificationRepository: IdentityPrefsRepository
) : AndroidViewModel(application) {

    /**
     * Set only by the profile fetch started in init, so it stays null until that coroutine
     * finishes; updateStatus reads whatever value is present at call time.
     */
    private var user: User? = null
    val uiState = MyPageState(
        isLoggedIn = userRegistry.isLoggedIn(),
        defaultUserName = getString(R.string.my_page_guest_name),
        defaultUserSubTitle = getString(R.string.my_page_default_user_sub_title),
        userData = usersRepository.dataFlow,
        torreLioBackState = torreLioBackConfigsRepository.configsStore.dataFlow
    )

    /**
     * Uses createDropOldestFlow, so under backlog the oldest pending navigation events are dropped
     * in favour of newer ones.
     */
    val navigationEvent = createDropOldestFlow<NavigationEvent>()

    /**
     * The fetch runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and a
     * USER status arriving before it completes finds user still null.
     */
    init {
        viewModelScope.launch {
            user = usersRepository.fetchProfile()
        }
    }

    sealed class NavigationEvent {
        object OpenBrandFollow : NavigationEvent()
        object OpenCoupons : NavigationEvent()
        object OpenFollow : NavigationEvent()
        object OpenFollower : NavigationEvent()
        object OpenFurimaSetting : NavigationEvent()
        object OpenHistory : NavigationEvent()
        object OpenKarimonoSetting : NavigationEvent()

        object OpenKarteReceivedList : NavigationEvent()
        object OpenLikeList : NavigationEvent()
        data class OpenProfile(val userId: Int, val tabId: Int) : NavigationEvent()
        object OpenNotices : NavigationEvent()
        object OpenPurchaseList : NavigationEvent()
        object OpenTorreLioBackList : NavigationEvent()
        object OpenSellingList : NavigationEvent()
        object OpenSupporters : NavigationEvent()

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
     * The new status is always published first, even for states whose branch changes nothing else.
     */
    fun updateStatus(status: LoadState2) {
        uiState.state.value = status
        val profileData = user

        when (status) {
            LoadState2.USER -> {
                // Written even when profileData is null, which clears any shown name to null
                // rather than keeping the previous one.
                uiState.userName.value = profileData?.profileText
                // Unlike the name, the subtitle is only replaced when a prefecture exists, so a
                // missing prefecture keeps the earlier or default subtitle.
                profileData?.prefecture?.let {
                    uiState.userSubtitle.value = it
                }
                profileData?.let {
                    // The account status goes into scrollState unchanged, and only when a profile
                    // has been loaded.
                    uiState.scrollState.intValue = it.accountStatus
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

    companion object {
        /**
         * Groups digits in thousands, for example 1234567 becomes "1,234,567".
         */
        private val amountFormat = DecimalFormat("#,###")
    }
}
