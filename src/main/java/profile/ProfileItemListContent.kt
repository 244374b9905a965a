/*
 * Chooses content from the boolean first argument. While loading it shows a full-width bar. With
 * no items it shows an empty-state section using emptyTextId. Otherwise it shows a list built by
 * UserListItemsContent, and its list state also goes to PagerActionsKt.OnScrollEnd with a lambda
 * that wraps onRetry.
 */
package profile

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import app.ui.FullWidthBarSpec
import app.ui.PagerActionsKt
import jp.co.ixralia.fril.ui.profile.ProfileListAction

class ProfileItemListContent(
    val items: List<UserListItem>,
    val emptyTextId: Int,
    val selectedId: Int?,
    val onSelect: (ProfileListAction) -> Unit,
    val enabled: Boolean,
    val onRetry: () -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val isLoading = p1 as Boolean
        val c = p2 as G0.k_2
        val changed = (p3 as Number).toInt()
        // isLoading's slot is 4 when c.c(isLoading) returns true and 2 otherwise. The 0x13 == 18
        // test below needs bit 0 clear, the slot value 2, and bit 4 set in changed.
        val dirty = if ((changed and 6) == 0) changed or (if (c.c(isLoading)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && c.r()) {
            c.w()
        } else if (isLoading) {
            // Every c.K call is matched by one c.B call on each path. The loading path has one
            // pair, the empty path closes both of its groups, and the list path closes the outer
            // group only after OnScrollEnd. Keep this pairing when adding branches.
            c.K(-991985912)
            FullWidthBarSpec.Render(0, 1, c, null)
            c.B()
        } else {
            c.K(-991898895)
            c.K(-447639251)
            if (items.isEmpty()) {
                ProfileScreensKt.ProfileSection(emptyTextId, 0, c, null)
                c.B()
                c.B()
            } else {
                c.B()
                val state = m0.J_2.a(c)
                val modifier = SizeKt.d(Modifier.Companion, 1f)
                c.K(-447628800)
                // UserListItemsContent is rebuilt if any of its four inputs reports true, or if
                // f() returns `empty`; otherwise the stored one is reused.
                val contentChanged = c.k(items) or c.J(selectedId) or c.J(onSelect) or c.c(enabled)
                var content = c.f()
                val empty = G0.k_2.a_2.a
                if (contentChanged || content === empty) {
                    content = UserListItemsContent(items, selectedId, onSelect, enabled)
                    c.C(content)
                }
                val listContent = content as Function1<*, *>
                c.B()
                m0.b_2.a(modifier, state, null, false, null, null, null, false, listContent, c, 6, 252)
                c.K(-447606908)
                val retryChanged = c.J(onRetry)
                var retry = c.f()
                if (retryChanged || retry === empty) {
                    retry = ProfileRetryLambda(onRetry)
                    c.C(retry)
                }
                val onEndReached = retry as Function0<*>
                c.B()
                PagerActionsKt.OnScrollEnd(state, 0, onEndReached, c, 0, 1)
                c.B()
            }
        }
    }
}
