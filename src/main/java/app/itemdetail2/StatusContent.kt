/*
 * Models the item-condition row. StatusContent extends ListItem with text and condition details,
 * and its one implementation, Status, derives visibility and whether details exist from those
 * values. The no-argument Status constructor supplies condition string resources and a
 * star-outline icon from starOutlineIcon, which builds the vector once and keeps it in a
 * file-level cache for later calls.
 */
package app.itemdetail2

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

/**
 * Sealed, so Status is the only implementation and when-expressions over it need no else branch.
 */
@Stable
sealed interface StatusContent : ListItem {
    val contents: String
    val hasConditionDetails: Boolean

    @get:StringRes val conditionDetailsTitleResId: Int

    @get:StringRes val conditionDetailsRuledLineTitleResId: Int
    val conditionDetails: List<String>

    /**
     * Every field is required here; use the no-argument constructor for a placeholder with
     * defaults.
     */
    @Immutable
    data class Status(
        override val icon: ImageVector,
        @StringRes override val titleResId: Int,
        @StringRes
        override val conditionDetailsRuledLineTitleResId: Int,
        @StringRes override val conditionDetailsTitleResId: Int,
        override val contents: String,
        override val conditionDetails: List<String>,
    ) : StatusContent {
        // Placeholder value: contents and conditionDetails are empty, so isVisible and
        // hasConditionDetails are both false; only the icon and resource ids are filled.
        constructor() : this(
            icon = starOutlineIcon(),
            titleResId = R.string.itemCondition,
            conditionDetailsRuledLineTitleResId = R.string.itemConditionDetailsRuledLineTitle,
            conditionDetailsTitleResId = R.string.itemConditionDetailsTitle,
            contents = "",
            conditionDetails = emptyList(),
        )

        // Derived on each read, so it follows conditionDetails without a stored flag; a single
        // entry such as ["Scratch"] makes it true.
        override val hasConditionDetails: Boolean
            get() = conditionDetails.isNotEmpty()

        // Visibility depends only on contents, not on conditionDetails: a status with details but
        // empty contents stays hidden.
        override val isVisible: Boolean
            get() = contents.isNotEmpty()
    }
}

/**
 * Holds the built icon after the first starOutlineIcon call; null until then.
 */
private var starOutlineCache: ImageVector? = null

/**
 * Returns the cached vector when present; otherwise it builds the vector, stores it via also and
 * returns that same instance, so later calls share one ImageVector.
 */
private fun starOutlineIcon(): ImageVector {
    val v = starOutlineCache
    if (v != null) {
        return v
    }
    return ImageVector
        .Builder(
            name = "StarOutline",
            defaultWidth = 25.dp,
            defaultHeight = 25.dp,
            viewportWidth = 25f,
            viewportHeight = 25f,
        ).apply {
            val fillColors =
                SolidColor(
                    Color(0xFF212121),
                )
            // Two closed subpaths in one path with even-odd filling, so areas covered by both
            // subpaths are left unfilled rather than painted twice.
            addPath(
                pathData =
                    PathBuilder()
                        .apply {
                            moveTo(15.6977f, 9.35128f)
                            lineTo(21.5087f, 10.1508f)
                            curveTo(22.1822f, 10.243f, 22.4597f, 11.0703f, 21.9767f, 11.5525f)
                            lineTo(17.692f, 15.8298f)
                            lineTo(18.766f, 21.892f)
                            curveTo(18.8612f, 22.4298f, 18.4345f, 22.8633f, 17.956f, 22.8633f)
                            curveTo(17.821f, 22.8633f, 17.6807f, 22.8288f, 17.548f, 22.7523f)
                            lineTo(12.4697f, 19.8333f)
                            lineTo(7.39221f, 22.7523f)
                            curveTo(7.2587f, 22.8288f, 7.1192f, 22.8633f, 6.9842f, 22.8633f)
                            curveTo(6.505f, 22.8633f, 6.0797f, 22.4298f, 6.1742f, 21.892f)
                            lineTo(7.24821f, 15.8298f)
                            lineTo(2.96271f, 11.5525f)
                            curveTo(2.4805f, 11.0703f, 2.7572f, 10.243f, 3.4307f, 10.1508f)
                            lineTo(9.24246f, 9.35128f)
                            lineTo(11.7212f, 3.84778f)
                            curveTo(11.8667f, 3.5253f, 12.1682f, 3.3633f, 12.4697f, 3.3633f)
                            curveTo(12.772f, 3.3633f, 13.0735f, 3.5253f, 13.219f, 3.8478f)
                            lineTo(15.6977f, 9.35128f)
                            close()
                            moveTo(16.6322f, 14.7685f)
                            lineTo(16.0787f, 15.3205f)
                            lineTo(16.2145f, 16.0915f)
                            lineTo(17.0357f, 20.7272f)
                            lineTo(13.2175f, 18.5327f)
                            lineTo(12.4697f, 18.1022f)
                            verticalLineTo(5.83823f)
                            lineTo(14.3297f, 9.96848f)
                            lineTo(14.671f, 10.7245f)
                            lineTo(15.493f, 10.8385f)
                            lineTo(19.9555f, 11.4505f)
                            lineTo(16.6322f, 14.7685f)
                            close()
                        }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = fillColors,
                fillAlpha = 1f,
                strokeAlpha = 1f,
            )
        }.build()
        .also {
            // Stores the result before returning it, so the next call takes the early-return
            // branch.
            starOutlineCache = it
        }
}
