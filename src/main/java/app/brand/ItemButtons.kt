/*
 * Defines three composable lambdas: a divider for lazy list items and two row text labels read
 * from string resources. The object wraps each lambda as a keyed, untracked composable instance.
 */
package app.brand

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ItemButtons {
    /**
     * Each wrapper gets a fixed key, and the false flag marks it as not tracked.
     */
    val spacerItem = composableLambdaInstance(-1035232363, false, SpacerItemContent)
    val primaryButton = composableLambdaInstance(2127137368, false, PrimaryButtonContent)
    val secondaryButton = composableLambdaInstance(1444569619, false, SecondaryButtonContent)
}

/**
 * Runs in a lazy item scope, and the top padding places the divider 8 dp below the item above it.
 */
val SpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.padding(
            top = 8.dp
        )
    )
}

val PrimaryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131951822)
    )
}

val SecondaryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131952073)
    )
}
