package app.auth.ui

import java.io.Serializable

/**
 * The four steps of the registration phone check; AuthNavGraph registers one route per name and
 * NavDestinationListener looks the current one up by name (SMS when none matches).
 */
enum class AuthRoute : Serializable {
    SMS,
    VOICE_MESSAGE,
    SMS_PIN,
    VOICE_PIN,
}
