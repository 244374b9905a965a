/*
 * Wraps ToggleSectionContent in a CompositionLocalProvider that sets SettingsHolder.instance to
 * false. ReviewLayoutMeasure composes this wrapper in slot 1, and only while the toggle is
 * visible.
 */
package app.review

import composable.ComposableLambdas
import material.SettingsHolder
import runtime.Composer
import runtime.CompositionLocalProvider
import kotlin.Unit

class ToggleSwitchContent(val state: ToggleState) : Function2<Composer, Int, Unit> {

    override fun invoke(compose: Composer, changed: Int) {
        if ((changed and 3) != 2 || !compose.skipping) {
            CompositionLocalProvider(
                SettingsHolder.instance.provides(false),
                ComposableLambdas.rememberComposableLambda(839443329, ToggleSectionContent(state), compose),
                compose,
                56,
            )


        } else {
            compose.skipToGroupEnd()
        }

    }
}
