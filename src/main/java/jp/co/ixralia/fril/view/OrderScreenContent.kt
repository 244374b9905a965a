/*
 * Supplies a Function2 body over a k_2 and an Int that calls D3_2.a with a value read through
 * composer.I(m0_2.a_5) and a nested lambda. The nested lambda takes a click handler for
 * itemDetailOrderView from the composer or builds a new one, throttles it, and passes it to
 * ActionButton. The handler lookup sits between buttonComposer.K and buttonComposer.B.
 */
package jp.co.ixralia.fril.view

import B0.D3_2
import B0.l0_2
import B0.m0_2
import G0.k_2
import app.common2.throttleAction
import app.ui.ActionButton
import app.view.widgets.ActionCardDefaults
import app.view.widgets.ItemDetailOrderActionRunner

public class OrderScreenContent(
    private val itemDetailOrderView: ItemDetailOrderView
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and composer.r() returns true.
        // For example, changed = 6 gives 6 and 3 = 2, so r() is checked. changed = 1 gives 1, so
        // the body always runs.
        if (changed and 3 == 2 && composer.r()) {
            composer.w()
        } else {
            D3_2.a(
                null,
                null,
                (composer.I(m0_2.a_5) as l0_2).a(),
                0L,
                null,
                0.0f,
                O0.b_2.b(44583339, { buttonComposer: k_2, buttonChanged: Int ->
                    if (buttonChanged and 3 == 2 && buttonComposer.r()) {
                        buttonComposer.w()
                    } else {
                        buttonComposer.K(-779083171)
                        // k is called every time, so its result for this exact itemDetailOrderView
                        // decides whether the handler is rebuilt.
                        val viewChanged = buttonComposer.k(itemDetailOrderView)
                        var onClick = buttonComposer.f()
                        // Reuse the remembered click handler unless the view instance changed.
                        if (viewChanged || onClick === k_2.a_2.a) {
                            // The new ItemDetailOrderActionRunner gets 0 and the view. It is
                            // handed to C so that the next f call can return it.
                            onClick = ItemDetailOrderActionRunner(0, itemDetailOrderView)
                            buttonComposer.C(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickAction = onClick as Function0<Unit>
                        buttonComposer.B()
                        // The handler reaches ActionButton only after throttleAction wraps it,
                        // never as the bare runner.
                        ActionButton(
                            clickAction.throttleAction(buttonComposer),
                            androidx.compose.foundation.layout.g_2.j(
                                androidx.compose.ui.d_2.a_2.a,
                                0.0f,
                                0.0f,
                                8.0f,
                                0.0f,
                                11
                            ),
                            false,
                            false,
                            null,
                            ActionCardDefaults.button,
                            buttonComposer,
                            196656,
                            28
                        )
                    }
                }, composer),
                composer,
                1572864,
                59
            )
        }
    }
}
