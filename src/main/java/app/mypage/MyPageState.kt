package app.mypage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.auth.AuthenticationEvent
import cashback.TorreLioBackConfigs
import kotlinx.coroutines.flow.Flow
import settings.DrawerSelection

/**
 * What the my-page drawer shows: the login state, the profile header (load state, name, subtitle,
 * account status), the sales and point amounts, the to-do flags, the notification badge and the
 * identity-verification flags; the user preferences and cash-back configs as flows.
 */
class MyPageState(
    isLoggedIn: Boolean,
    defaultUserName: String,
    defaultUserSubTitle: String,
    userData: Flow<AuthenticationEvent>,
    torreLioBackState: Flow<TorreLioBackConfigs?>,
) {
    val isLoggedIn: MutableState<Boolean> = mutableStateOf(isLoggedIn)
    val state: MutableState<LoadState2?> = mutableStateOf(null)
    val userName: MutableState<String?> = mutableStateOf(defaultUserName)
    val userSubtitle: MutableState<String> = mutableStateOf(defaultUserSubTitle)
    /** The account status of the loaded profile. */
    val accountStatus: MutableIntState = mutableIntStateOf(0)
    val balanceSalesText: MutableState<String?> = mutableStateOf(null)
    val balancePointText: MutableState<String?> = mutableStateOf(null)
    val hasNearlyExpiringPoints: MutableState<Boolean> = mutableStateOf(false)
    /** Whether a sale waits on the user. */
    val hasSellToDo: MutableState<Boolean> = mutableStateOf(false)
    /** Whether a purchase waits on the user. */
    val hasPurchaseToDo: MutableState<Boolean> = mutableStateOf(false)
    val badgeCount: MutableState<Int?> = mutableStateOf(null)
    /** The identity-verification notice flags. */
    val verificationNotice: MutableState<DrawerSelection?> = mutableStateOf(null)
    val userPreferences: Flow<AuthenticationEvent> = userData
    val torreLioBackConfigs: Flow<TorreLioBackConfigs?> = torreLioBackState
}
