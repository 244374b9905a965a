package app.settings.compose

/**
 * When launched as an effect, requests focus for the held requester. It runs inside the coroutine
 * scope it is given.
 */
class FocusRequestEffect(
    val focusRequester: androidx.compose.ui.focus.e_2
) : suspend (Zg.J_2) -> Unit {
    override suspend fun invoke(scope: Zg.J_2) {
        focusRequester.b()
    }
}
