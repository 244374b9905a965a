/*
 * Passes the query, change callback, keyboard action, interaction source and focus flag to
 * decoratedTextField, together with a text looked up by resource id. It calls w() instead when the
 * low two bits of changed equal 2 and r() is true.
 */
package app.ui.compose2

import app.ui.ClearableTextFieldKt

class SearchBarLambda(
    val query: G1.K_2,
    val onQueryChange: (G1.K_2) -> Unit,
    val onKeyboardAction: () -> Unit,
    val interactionSource: k0.n_2,
    val active: Boolean,
) : (G0.k_2, Int) -> Unit {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val text = w1.g_2.a(2131953172, composer)
            ClearableTextFieldKt.decoratedTextField(
                query, onQueryChange, text, onKeyboardAction, interactionSource, active,
                null, null, null, false, null, composer, 0, 0, 1984,
            )
        }
    }
}
