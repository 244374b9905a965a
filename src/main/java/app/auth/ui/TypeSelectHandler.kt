package app.auth.ui

import androidx.compose.runtime.DisposableEffectScope
import app.auth2.RegisterStatus
import app.ui.ComposeDialog
import app.ui.DismissOnDispose
import jp.co.ixralia.fril.ui.auth.MemberInfoViewModel

// kind 0 stores the selected status on the view model; any other kind shows the dialog as a disposable effect.
class TypeSelectHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (kind) {
            // Replaces the whole state value with a copy, so observers see a new value and only
            // registerStatus changes.
            0 -> {
                val status = it as RegisterStatus
                val viewModel = target as MemberInfoViewModel
                val state = viewModel.state
                state.value = state.value.copy(registerStatus = status)
                return Unit
            }
            else -> {
                // Only checks the type; a wrong argument throws ClassCastException here.
                it as DisposableEffectScope
                val dialog = target as ComposeDialog
                dialog.show()
                return DismissOnDispose(dialog)
            }
        }
    }
}
