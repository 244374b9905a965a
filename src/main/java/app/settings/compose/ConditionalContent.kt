/*
 * Draws either a FullWidthBarWithModifier or the settings form, depending on the Boolean passed in
 * each call. In the form branch it builds two callbacks around onChange and passes them with state
 * to ComposableSingletons2Field. A second bar is drawn below the form when state.loadState.l()
 * returns 3. The K calls are nested and each is closed by a later B, so edits must keep that
 * pairing.
 */
package app.settings.compose

import app.chat.ComposerGroups
import app.search2.SelectFilterStepAction
import app.ui.FullWidthBarWithModifier
import profile.ProfileActionLambda

class ConditionalContent(
    val state: SettingsUiState,
    val onChange: Function1<FormValue, Unit>
) : Function3<Boolean, G0.k_2, Int, Unit> {
    override fun invoke(loading: Boolean, composer: G0.k_2, changed: Int): Unit {
        // If bits 6 of changed are clear, this adds 4 when composer.c(loading) is true and 2
        // otherwise; with changed = 0 and c true, dirty is 4 and (dirty and 0x13) is 0, so the
        // body runs.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.c(loading)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.w()
        } else if (loading) {
            composer.K(919196037)
            FullWidthBarWithModifier(0, 1, composer, null)
            composer.B()
        } else {
            composer.K(919273630)
            composer.K(29660150)
            val changeHandler = onChange
            val handlerChanged = composer.J(changeHandler)
            var rememberedAction = composer.f()
            val empty = G0.k_2.a_2.a
            // A new SelectFilterStepAction is built and passed to composer.C only when J(onChange)
            // is true or f() returned the G0.k_2.a_2.a sentinel; otherwise the value from f() is
            // reused. ProfileActionLambda below follows the same pattern, using nextGroupChanged
            // as its test.
            if (handlerChanged || rememberedAction == empty) {
                rememberedAction = SelectFilterStepAction(1, changeHandler)
                composer.C(rememberedAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onEnterAction = rememberedAction as Function0<Unit>
            val groupChanged = ComposerGroups.nextGroupChanged(29663039, composer, changeHandler)
            var rememberedHandler = composer.f()
            if (groupChanged || rememberedHandler == empty) {
                rememberedHandler = ProfileActionLambda(2, changeHandler)
                composer.C(rememberedHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = rememberedHandler as Function1<FormValue, Unit>
            composer.B()
            ComposableSingletons2Field(state, onEnterAction, onValueChange, null, composer, 0)
            if (state.loadState.l() == 3) {
                FullWidthBarWithModifier(0, 1, composer, null)
            }
            composer.B()
        }
    }
}
