/*
 * A continuation that, when resumed, first stores the incoming result. It then sets the sign bit
 * of label and restarts settings.waitForMinimumProgressTime with itself as the continuation. It
 * returns either that call's value or the coroutine suspension marker. The settingsRef field
 * starts null and is never assigned here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings.compose

import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SettingsContinuation(
    val settings: AccountSettingsViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var settingsRef: AccountSettingsViewModel? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed.
        label = label or Int.MIN_VALUE
        // This bound reference ties the restarted call to this continuation's settings instance.
        val resume: suspend () -> Any? = settings::waitForMinimumProgressTime
        return resume.startCoroutineUninterceptedOrReturn(this)
    }
}
