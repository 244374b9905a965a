/*
 * Builds a lazy-list item with a secondary button that sends ShopListClicked. Its lambda is
 * rebuilt only when onAction changes.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import profileshared.SecondaryButton

fun ProfileActionItem(
    onAction: (ProfileAction) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val onClick = remember(onAction) {
        { onAction(ProfileAction.ShopListClicked) }
    }
    SecondaryButton(onClick)
}
