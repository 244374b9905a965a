/*
 * Content of the expand/collapse button: a label and a chevron icon, both chosen from
 * ToggleState.expanded. Because expanded is read during composition, this content recomposes
 * whenever the flag flips.
 */
package app.review

import androidx.compose.ui.Modifier
import foundation.ColumnScope
import icons.ChevronDownIcon
import app.icons.ChevronUpIcon
import material.Icon
import material.LocalTypography
import material.Text
import material.TextStyleHolder
import runtime.Composer
import strings.StringGroups
import kotlin.Unit

class ToggleButtonContent(val state: ToggleState) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        `$this$TextButton`: ColumnScope,
        compose: Composer,
        changed: Int
    ) {
        // Lambdas with a ColumnScope receiver use mask 17. The body is skipped only when those
        // bits equal 16 and the composer is skipping; otherwise the label and icon are rebuilt.
        if ((changed and 17) != 16 || !compose.skipping) {
            val text: String
            // Each branch passes its own group key with its own string id, so the expanded and
            // collapsed labels stay in separate composition groups.
            if (state.getExpanded()) {
                val text2 = StringGroups.groupedString(compose, -230583791, 2131952354, compose)
                text = text2
            } else {
                val text1 = StringGroups.groupedString(compose, -230451793, 2131952353, compose)
                text = text1
            }
            Text(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (compose.consume(LocalTypography.local) as TextStyleHolder).typography,
                compose,
                0,
                0,
                65534
            )


            // Up chevron while expanded and down chevron while collapsed, matching the label
            // branch above.
            val iconVector = if (state.getExpanded()) {
                ChevronUpIcon.getIcon()
            } else {
                ChevronDownIcon.getChevronDownIcon()
            }

            val modifier = androidx.compose.foundation.layout.g_2.j(
                androidx.compose.foundation.layout.i_2.m(Modifier, 16f),
                3f,
                0f,
                0f,
                0f,
                14
            )

            // No content description is given, so the icon adds no accessibility label of its own.
            Icon(
                iconVector,
                null,
                modifier,
                0L,
                compose,
                432,
                8
            )
        } else {
            compose.skipToGroupEnd()
        }

    }


}
