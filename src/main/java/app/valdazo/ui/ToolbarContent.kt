package app.valdazo.ui

import G0.M1_2
import c0.f0_2
import app.ui.K3_2

/** タイトルバーとエントリセットのタブ列を縦に並べる。 */
class ToolbarContent(
    val onBack    : (ListEvent) -> Unit,
    val actions   : List<EntrySetView>,
    val pageSource: p0.b_2,
) : (G0.k_2, Int) -> Unit {
    override fun invoke(composer: G0.k_2, changed: Int) {
        // Bits 0 and 1 of changed equal to 2 mean no parameter changed, so when the composer
        // allows skipping the whole column is skipped.
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val measurePolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val factory = r1.g_2.a_2.b_4
            // The layout node needs an applier; when composer.t() is null the G0.i_2.b() check
            // runs before any node is emitted.
            if (composer.t() == null) {
                G0.i_2.b()
            }
            composer.q()
            // A fresh node is created with factory only while inserting; on recomposition the
            // existing node is reused.
            if (composer.l()) {
                composer.u(factory)
            } else {
                composer.A()
            }
            M1_2.a(composer, measurePolicy, r1.g_2.a_2.f)
            M1_2.a(composer, localMap, r1.g_2.a_2.e_4)
            val setCompositeKeyHash = r1.g_2.a_2.g
            // The key hash is written only on insert or when the stored value differs, which
            // avoids redundant writes.
            if (composer.l() || composer.f() != compositeKeyHash) {
                f0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            M1_2.a(composer, materialized, r1.g_2.a_2.d_4)
            val title = w1.g_2.a(R.string.entries_title, composer)
            val elevation = 0f
            composer.K(-452078058)
            // The back lambda is cached in the slot table and rebuilt only when onBack changes or
            // nothing is stored yet.
            val backChanged = composer.J(onBack)
            var onClick = composer.f()
            if (backChanged || onClick == G0.k_2.a_2.a) {
                onClick = NavigateBackAction(onBack)
                composer.C(onClick)
            }
            composer.B()
            @Suppress("UNCHECKED_CAST")
            K3_2.a(title, onClick as () -> Unit, null, 0L, 0L, elevation, null, composer, 196608, 92)
            // The tab row follows the title bar, so it sits directly under it in the column.
            EntrySetTabRow(actions, pageSource, composer, 0)
            composer.H()
        }
    }
}
