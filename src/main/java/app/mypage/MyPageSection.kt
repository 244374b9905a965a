package app.mypage

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry of the my-page menu (MENU_ITEMS): a section title, a menu row or a divider.
 */
sealed interface MyPageSection {
    data class Title(@StringRes val headline: Int) : MyPageSection

    data class Item(
        @StringRes val headline: Int,
        val leadingIcon: ImageVector,
        val clickType: MyPageEvent,
        val enabled: Boolean = true,
    ) : MyPageSection

    data object Divider : MyPageSection
}
