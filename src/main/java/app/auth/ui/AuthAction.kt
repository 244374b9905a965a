package app.auth.ui

/** Taps on the registration start screen that go to its view model (through the throttle). */
sealed interface AuthAction {
    data object Close : AuthAction

    data object Register : AuthAction

    data object Login : AuthAction
}
