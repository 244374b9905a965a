/*
 * A stateless singleton factory: one method appends a ScrollBehaviorModifier to the given chain,
 * the other ignores any chain and returns a new GroupIdModifier.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

internal data object AppBarScopeImpl : ModifierFactory {
    override fun withScrollBehavior(modifier: Modifier, scrollBehavior: ScrollBehavior): Modifier {
        return modifier.then(ScrollBehaviorModifier(scrollBehavior))
    }

    override fun drawBackground(alignment: Alignment.Vertical): Modifier {
        return GroupIdModifier(alignment)
    }

    override fun toString(): String {
        return "AppBarScopeImpl"
    }
}
