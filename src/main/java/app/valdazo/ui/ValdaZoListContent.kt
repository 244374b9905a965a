package app.valdazo.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Modifier

import app.theme.ColorPalette

/**
 * Lays out a header, one row per message with a divider under each, then a button that calls
 * onClick.
 */
class ValdaZoListContent(
    val items: List<UiMessage>,
    val onClick: () -> Unit,
) : Function2<G0.k_2, Int, Unit> {
    override operator fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val modifier = Modifier

            // Outer column node
            val columnPolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, composer, 0)
            // The key hash is read before the node starts, so that it matches this position in the
            // composition.
            val columnKeyHash = composer.D()
            val columnLocals = composer.z()
            val columnModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = r1.g_2.a_2.b_4
            // Node emission needs an applier, and the check fails early when there is none.
            if (composer.t() == null) {
                G0.i_2.b()
            }
            composer.q()
            // A new node is created while inserting; otherwise the existing node is reused.
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = r1.g_2.a_2.f
            G0.M1_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = r1.g_2.a_2.e_4
            G0.M1_2.a(composer, columnLocals, setLocals)
            val setKeyHash = r1.g_2.a_2.g
            // The key hash is written only on insertion or when it differs from the stored one,
            // which avoids needless node updates.
            if (composer.l() || composer.f() != columnKeyHash) {
                c0.f0_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = r1.g_2.a_2.d_4
            G0.M1_2.a(composer, columnModifier, setModifier)

            // Header row with icon and label
            val centerVertically = S0.c_2.a_2.k
            val spacing = 14f
            val headerModifier = androidx.compose.foundation.layout.g_2.j(modifier, 17f, spacing, 0.0f, 0.0f, 12)
            val headerPolicy = l0.B0_2.b(l0.d_2.a, centerVertically, composer, 48)
            val headerKeyHash = composer.D()
            val headerLocals = composer.z()
            val headerMaterialized = androidx.compose.ui.c_2.c(composer, headerModifier)
            if (composer.t() == null) {
                G0.i_2.b()
            }
            composer.q()
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.A()
            }
            G0.M1_2.a(composer, headerPolicy, setMeasurePolicy)
            G0.M1_2.a(composer, headerLocals, setLocals)
            if (composer.l() || composer.f() != headerKeyHash) {
                c0.f0_2.a(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            G0.M1_2.a(composer, headerMaterialized, setModifier)
            val iconModifier = androidx.compose.foundation.layout.i_2.m(modifier, ContentSections.ItemSpacing)
            val icon = w1.d_2.a(R.drawable.ic_add, composer)
            val tint = ColorPalette.iconTint
            B0.A1_2.a(icon, null, iconModifier, tint, composer, 432, 0)
            B0.i4_2.b(
                w1.g_2.a(R.string.featureListingItem1_button_1, composer), null, tint, 0L, null, F1.F_2.i, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034,
            )
            // Closes the header row node; every node start needs this matching end, or the layout
            // tree goes out of balance.
            composer.H()

            val horizontalPadding = 16f
            B0.M0_2.a(
                androidx.compose.foundation.layout.g_2.j(modifier, horizontalPadding, 10f, horizontalPadding, 0.0f, 8),
                0L, 0.0f, 0.0f, composer, 0, 14,
            )

            // The group started here must close before the spacer below, or later slots shift.
            composer.K(-258553336)
            for (item in items) {
                val rowModifier = androidx.compose.foundation.layout.g_2.h(modifier, horizontalPadding, 0.0f, 2)
                val rowPolicy = l0.B0_2.b(l0.d_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.D()
                val rowLocals = composer.z()
                val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
                val rowFactory = r1.g_2.a_2.b_4
                if (composer.t() == null) {
                    G0.i_2.b()
                }
                composer.q()
                if (composer.l()) {
                    composer.u(rowFactory)
                } else {
                    composer.A()
                }
                G0.M1_2.a(composer, rowPolicy, r1.g_2.a_2.f)
                G0.M1_2.a(composer, rowLocals, r1.g_2.a_2.e_4)
                val rowSetKeyHash = r1.g_2.a_2.g
                if (composer.l() || composer.f() != rowKeyHash) {
                    c0.f0_2.a(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                G0.M1_2.a(composer, rowMaterialized, r1.g_2.a_2.d_4)
                // Message rows use content alpha 0.54.
                G0.B_2.a(
                    B0.s0_2.a_5.b(0.54f),
                    O0.b_2.b(-1005540747, TabItemContent(item), composer),
                    composer,
                    56,
                )
                // Closes this item's row before its divider is added.
                composer.H()
                B0.M0_2.a(
                    androidx.compose.foundation.layout.g_2.h(modifier, horizontalPadding, 0.0f, 2),
                    0L, 0.0f, 0.0f, composer, 6, 14,
                )
            }
            composer.B()

            // The same spacing of 14 used in the header sits above and below the button.
            l0.G0_2.a(composer, androidx.compose.foundation.layout.i_2.g(modifier, spacing))
            val centerHorizontally = S0.c_2.a_2.n
            // Full width with a height of 38, centred, and padded by 14 on each side.
            val buttonModifier = androidx.compose.foundation.layout.g_2.h(
                androidx.compose.foundation.layout.i_2.e(
                    androidx.compose.foundation.layout.i_2.g(HorizontalAlignElement(centerHorizontally), 38f),
                    1.0f,
                ),
                spacing,
                0.0f,
                2,
            )
            val contentPadding = androidx.compose.foundation.layout.g_2.a(horizontalPadding, 0.0f, 2)
            val shape = s0.f_2.a(2)
            val colors = B0.Z_2.a(Z0.n0_2.c, ColorPalette.buttonContentColor, 0L, 0L, composer, 6, 12)
            val elevation = B0.Z_2.b(0, composer)
            B0.b0_2.a(
                onClick, buttonModifier, false, null, elevation, shape, null, colors, contentPadding,
                ButtonLambdas.buttonLabel, composer, 905969664, 76,
            )
            l0.G0_2.a(composer, androidx.compose.foundation.layout.i_2.g(modifier, spacing))
            // Closes the outer column started at the top.
            composer.H()
        }
    }
}
