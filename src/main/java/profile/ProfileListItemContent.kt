/*
 * Item content for the entry at index p2 in items, which throws if the index is out of range. A
 * card is disabled only when selectedId equals its user's id: with selectedId 7, user 7 is
 * disabled and user 8 is not, and a null selectedId leaves all enabled. onItemClick reaches the
 * card twice, once through UserItemClickLambda as onClick and once through UserCardClickLambda on
 * the clickable modifier.
 */
package profile

import androidx.compose.foundation.ClickableKt
import androidx.compose.ui.Modifier
import jp.co.ixralia.fril.ui.profile.UserCardClickLambda
import jp.co.ixralia.fril.ui.profile.UserItemClickLambda

class ProfileListItemContent(
    val items: List<UserListItem>,
    val selectedId: Int?,
    val onItemClick: (Any?) -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val scope = p1 as m0.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as G0.k_2
        val changed = (p4 as Number).toInt()
        var dirty = if ((changed and 6) == 0) (if (composer.J(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // 0x93 covers bit 0, the scope slot's value 2, the index slot's value 16, and bit 7. The
        // test needs all but bit 0 set, and bit 7 can only come from changed.
        if ((dirty and 0x93) == 146 && composer.r()) {
            composer.w()
        } else {
            val user = items[index]
            composer.K(-723062631)
            val id = user.user.id
            val enabled = selectedId == null || selectedId != id
            composer.K(-993150721)
            // The index term re-queries h(index) when the index slot is not 16, 32 or 48, or is
            // true when bits 4-5 equal 32. If h(index) earlier returned true the slot is 32 and
            // the lambda is rebuilt; a slot of 16 adds nothing.
            val clickChanged = composer.J(onItemClick) or
                (((dirty and 0x70) xor 0x30) > 32 && composer.h(index) || (dirty and 0x30) == 32) or
                composer.k(user)
            var click = composer.f()
            val empty = G0.k_2.a_2.a
            if (clickChanged || click === empty) {
                click = UserItemClickLambda(onItemClick, index, user)
                composer.C(click)
            }
            val onClick = click as Function0<*>
            composer.B()
            val modifier = Modifier.Companion
            composer.K(-993147114)
            val cardClickChanged = composer.J(onItemClick) or composer.k(user)
            var cardClick = composer.f()
            if (cardClickChanged || cardClick === empty) {
                cardClick = UserCardClickLambda(onItemClick, user)
                composer.C(cardClick)
            }
            val onCardClick = cardClick as Function0<*>
            composer.B()
            ProfileScreensKt.UserProfileCard(
                user,
                enabled,
                onClick,
                ClickableKt.c(modifier, false, null, null, onCardClick, 7),
                composer,
                0,
            )
            composer.B()
        }
    }
}
