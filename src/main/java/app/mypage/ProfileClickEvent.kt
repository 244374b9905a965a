package app.mypage

/**
 * What a tap on the my-page profile header asks for.
 */
sealed interface ProfileClickEvent {
    data object Profile : ProfileClickEvent
    data object Login : ProfileClickEvent
    data object Retry : ProfileClickEvent
    data object Notifications : ProfileClickEvent
    data object IdentityVerification : ProfileClickEvent
    data object CloseVerificationNotice : ProfileClickEvent
}
