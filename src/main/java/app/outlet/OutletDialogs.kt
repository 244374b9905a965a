/*
 * Two composables for picking a Category.OutletPageItem. showItemMenu lays out a title above a
 * lazy list with a scrollbar, and its rows come from OutletItemList. showSelectionDialog wraps the
 * same menu in a dialog: OutletSurfaceContent holds OutletListContent, which calls showItemMenu
 * back. Both functions fold their parameters into a dirty bitmask built from the incoming flags i,
 * and skip the body when the mask matches and r() returns true. Afterwards each stores an object
 * holding all of its own arguments in the d of the scope returned by V().
 */
package app.outlet

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.TitleText
import jp.co.ixralia.fril.ui.components.lazyListScrollbar

public object OutletDialogs {
    /**
     * Lays out TitleText, then a list whose modifier adds lazyListScrollbar to the state from
     * m0.J_2.a. The row content is an OutletItemList that is kept in the composer and rebuilt only
     * when items or onItemClick changes.
     */
    @JvmStatic
    fun showItemMenu(
        title: String,
        items: List<Category.OutletPageItem>,
        onItemClick: (Category.OutletPageItem) -> Unit,
        modifier: Modifier?,
        composer: G0.k_2,
        i: Int
    ) {
        val restartComposer = composer.o(-1955461158)
        var dirty: Int
        // title takes 4 when J reports a change and 2 when not, but only if bits 0x6 of i are
        // zero; otherwise i's own bits are kept.
        if ((i and 6) == 0) {
            dirty = (if (restartComposer.J(title)) 4 else 2) or i
        } else {
            dirty = i
        }
        // items fill the next slot: 32 when k reports a change, 16 otherwise, tested only when
        // bits 0x30 of i are zero.
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.k(items)) 32 else 16)
        }
        // onItemClick takes 256 or 128 in the 0x180 slot, and 0xc00 is always OR-ed in. With i = 0
        // and nothing changed this gives 2|16|128|0xc00 = 0xc92, and 0xc92 and 0x493 = 0x492 =
        // 1170, so the skip test matches. A changed title gives 0xc94, which masks to 0x490, so
        // the body runs.
        val dirty2 = (if ((i and 0x180) == 0) dirty or (if (restartComposer.k(onItemClick)) 256 else 128) else dirty) or 0xc00
        val currentModifier: Modifier?
        if ((dirty2 and 0x493) == 1170 && restartComposer.r()) {
            restartComposer.w()
            // On the skip branch the caller's modifier goes to the stored object; when the body
            // runs, plain Modifier is stored instead.
            currentModifier = modifier
        } else {
            val companion: Modifier.Companion = Modifier
            // The 8 dp bottom padding is materialized into the column node itself, so it sits
            // below both the title and the list.
            val paddedModifier = companion.padding(bottom = 8.dp)
            // Column layout node: measure policy, locals, key hash and modifier.
            val measurePolicy = l0.s_2.a(l0.d_2.c, S0.c_2.a_2.m, restartComposer, 0)
            val compositeKeyHash = restartComposer.P
            val localMap = restartComposer.P()
            val materialized = androidx.compose.ui.c_2.c(restartComposer, paddedModifier)
            val constructor = r1.g_2.a_2.b_4
            restartComposer.q()
            if (restartComposer.O) {
                restartComposer.u(constructor)
            } else {
                restartComposer.A()
            }
            G0.M1_2.a(restartComposer, measurePolicy, r1.g_2.a_2.f)
            G0.M1_2.a(restartComposer, localMap, r1.g_2.a_2.e_4)
            val setCompositeKeyHash = r1.g_2.a_2.g
            // The key hash is written only when O is set or when f() returns a value other than
            // compositeKeyHash, so an unchanged hash is not written again.
            if (restartComposer.O || restartComposer.f() != compositeKeyHash) {
                c0.c_2.a(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
            }
            G0.M1_2.a(restartComposer, materialized, r1.g_2.a_2.d_4)
            TitleText(title, null, 0L, 0L, null, null, restartComposer, dirty2 and 0xe, 62)
            val listState = m0.J_2.a(restartComposer)
            val listModifier = lazyListScrollbar(companion, listState, restartComposer)
            restartComposer.K(-1443998027)
            // The second term is true when the 0x380 bits of dirty2 equal exactly 256. That is the
            // value the onItemClick check sets when k reports a change with i's bits clear. Either
            // term forces a new OutletItemList.
            val changed = restartComposer.k(items) or ((dirty2 and 0x380) == 256)
            var remembered: Any? = restartComposer.f()
            // A stored value equal to G0.k_2.a_2.a also forces creation and storing through C.
            if (changed || remembered == G0.k_2.a_2.a) {
                remembered = OutletItemList(items, onItemClick)
                restartComposer.C(remembered)
            }
            val content = remembered as Function1<*, *>
            restartComposer.T(false)
            // This branch records plain Modifier, not the modifier parameter, for the stored
            // object.
            currentModifier = companion
            m0.b_2.a(listModifier, listState, null, false, null, null, null, false, content, restartComposer, 0, 252)
            restartComposer.T(true)
        }
        // V() may return null; the object is stored only when it does not.
        val scope = restartComposer.V()
        if (scope != null) {
            scope.d = OutletItemMenuRestart(title, items, onItemClick, currentModifier, i)
        }
    }

    /**
     * Calls Q1.l_2.a with onDismissRequest and content built from OutletSurfaceContent; title,
     * items and onItemClick pass down unchanged through each nested layer to showItemMenu.
     */
    @JvmStatic
    fun showSelectionDialog(
        onDismissRequest: () -> Unit,
        title: String,
        items: List<Category.OutletPageItem>,
        onItemClick: (Category.OutletPageItem) -> Unit,
        modifier: Modifier?,
        composer: G0.k_2,
        i: Int
    ) {
        val restartComposer = composer.o(1671736166)
        var dirty: Int
        // Same scheme as showItemMenu, one slot further along: onDismissRequest 4/2, title 32/16,
        // items 256/128, onItemClick 2048/1024, with 0x6000 always set.
        if ((i and 6) == 0) {
            dirty = (if (restartComposer.k(onDismissRequest)) 4 else 2) or i
        } else {
            dirty = i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.J(title)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.k(items)) 256 else 128)
        }
        val dirty2 = (if ((i and 0xc00) == 0) dirty or (if (restartComposer.k(onItemClick)) 2048 else 1024) else dirty) or 0x6000
        // With i = 0 and nothing changed the mask is 2|16|128|1024|0x6000 = 0x6492, and 0x6492 and
        // 0x2493 = 0x2492 = 9362, so the body is skipped when r() also returns true.
        val currentModifier: Modifier?
        if ((dirty2 and 0x2493) == 9362 && restartComposer.r()) {
            restartComposer.w()
            currentModifier = modifier
        } else {
            val companion: Modifier.Companion = Modifier
            // (dirty2 and 0xe) keeps only the onDismissRequest bits before 0x180 is OR-ed in;
            // OutletSurfaceContent receives plain Modifier rather than the modifier parameter.
            Q1.l_2.a(
                onDismissRequest,
                null,
                O0.b_2.b(-1700715139, OutletSurfaceContent(companion, title, items, onItemClick), restartComposer),
                restartComposer,
                (dirty2 and 0xe) or 0x180,
                2
            )
            currentModifier = companion
        }
        val scope = restartComposer.V()
        if (scope != null) {
            scope.d = OutletSelectionDialogRestart(onDismissRequest, title, items, onItemClick, currentModifier, i)
        }
    }
}
