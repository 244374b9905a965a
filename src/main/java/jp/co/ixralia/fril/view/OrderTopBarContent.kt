/*
 * Builds the order call-to-action the same way as OrderScreenContent, but draws a FrilFilledButton
 * with a text slot. The click handler for itemDetailOrderView is an
 * ItemDetailOrderCallbackInvoker. It is kept through buttonComposer between K and B, and rebuilt
 * only when k reports the view as changed or f returns k_2.a_2.a. The processing flag and the
 * button text are read from viewModel and itemDetailOrderView on every run of the lambdas.
 */
package jp.co.ixralia.fril.view

import B0.D3_2
import B0.i4_2
import B0.l0_2
import B0.m0_2
import G0.k_2
import app.common2.throttleAction
import app.itemdetail2.ItemDetailViewModel
import app.ui.FrilFilledButton
import app.view.widgets.ItemDetailOrderCallbackInvoker
import l0.D0_2

public class OrderTopBarContent(
    private val itemDetailOrderView: ItemDetailOrderView,
    private val viewModel: ItemDetailViewModel
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // changed = 2 or 6 masks to 2 and lets composer.r() decide. Any other low-bit value, such
        // as 1 or 3, always runs the body.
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
                O0.b_2.b(-812958334, { buttonComposer: k_2, buttonChanged: Int ->
                    if (buttonChanged and 3 == 2 && buttonComposer.r()) {
                        buttonComposer.w()
                    } else {
                        buttonComposer.K(-779107725)
                        val viewChanged = buttonComposer.k(itemDetailOrderView)
                        var onClick = buttonComposer.f()
                        // Reuse the remembered click handler unless the view instance changed.
                        if (viewChanged || onClick === k_2.a_2.a) {
                            // Only the view is captured here, so a new viewModel instance alone
                            // does not rebuild the handler.
                            onClick = ItemDetailOrderCallbackInvoker(itemDetailOrderView)
                            buttonComposer.C(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickAction = onClick as Function0<Unit>
                        buttonComposer.B()
                        // The fourth argument is viewModel.orderInfo.value.orderProcessing, read
                        // fresh on each run rather than stored like the click handler. The
                        // trailing lambda supplies the label through i4_2.b.
                        FrilFilledButton(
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
                            viewModel.orderInfo.value.orderProcessing,
                            null,
                            null,
                            O0.b_2.b(1528154880, { _: D0_2, textComposer: k_2, textChanged: Int ->
                                if (textChanged and 0x11 == 16 && textComposer.r()) {
                                    textComposer.w()
                                } else {
                                    i4_2.b(
                                        ItemDetailOrderView.getButtonText(itemDetailOrderView),
                                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, null, textComposer, 0, 0, 131070
                                    )
                                }
                            }, buttonComposer),
                            buttonComposer,
                            1572912,
                            52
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
