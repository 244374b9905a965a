/*
 * Fills a LazyColumn with the profile pager's rows: one header row picked by state.headerType,
 * then the brand list, second section and info rows, and a links row only when isBrandVisible is
 * set. Every row receives the same onClick.
 */
package profile

import androidx.compose.foundation.lazy.LazyListScope
import jp.co.ixralia.fril.ui.profile.BrandListItem
import jp.co.ixralia.fril.ui.profile.ProfileActionItem
import jp.co.ixralia.fril.ui.profile.ProfileInfoItem
import jp.co.ixralia.fril.ui.profile.ProfileLinksItem
import jp.co.ixralia.fril.ui.profile.ProfileSectionItem
import jp.co.ixralia.fril.ui.profile.ProfileSectionItem2
import jp.co.ixralia.fril.ui.profile.UrlClickListener
import kotlin.NoWhenBranchMatchedException

class ProfileLazyColumnContent(
        private val state: ProfileUserInfoPagerUiData,
        private val onClick: (Int) -> Unit,
        private val callbacks: UrlClickListener,
        private val items: List<Any>
): Function1<LazyListScope, Unit> {
    override fun invoke(doc: LazyListScope): Unit {
        // Branches on the ordinal, so reordering headerType's enum constants changes which row
        // appears; ordinal 2 adds no header row and any other ordinal throws.
        when (state.headerType.ordinal) {
            1 -> doc.item {
                ProfileActionItem(onClick)
            }
            0 -> doc.item {
                ProfileSectionItem(state, onClick)
            }
            2 -> {
            }
            else -> throw NoWhenBranchMatchedException()
        }
        doc.item {
            BrandListItem(state, onClick)
        }
        doc.item {
            ProfileSectionItem2(state, onClick)
        }
        doc.item {
            ProfileInfoItem(state, callbacks, onClick)
        }
        if (state.isBrandVisible) {
            doc.item {
                ProfileLinksItem(items, state, onClick)
            }
        }
    }
}
