/*
 * Defines the delivery-related entries as a sealed family: shipping origin, shipping date,
 * delivery method with a nested compensation entry, and shipping charge. Each option carries
 * display text, a click flag, an icon and a string resource for its title, all defaulted so a bare
 * constructor call yields a hidden, non-clickable entry. Two of the default icons are vector
 * drawings built lazily in this file and memoised in private top-level variables, so they are
 * constructed on first use and reused by every later instance.
 */
package app.itemdetail2

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons.salesCommission
import app.icons.shipping
import app.ui.DefaultHolder
import jp.co.ixralia.fril.R

/**
 * Every option exposes an icon and a title resource through ListEntry, plus display text and a
 * click flag; each subtype supplies its own visibility rule.
 */
sealed interface DeliveryOption : ListEntry {
    /**
     * Text shown for the option; for all four subtypes an empty string is what hides the entry,
     * since each isVisible reads only this field.
     */
    val contents: String
    /**
     * Defaults to false in every subtype; nothing here derives it from contents, so callers must
     * set it explicitly.
     */
    val isClickable: Boolean

    /**
     * Origin entry; the default icon comes from locationOutlineIcon, so every instance built with
     * defaults shares the same cached ImageVector, and two defaulted instances with equal contents
     * compare equal.
     */
    data class ShippingFrom(
        override val icon: ImageVector = locationOutlineIcon(),
        @StringRes override val titleResId: Int = R.string.feature_shipping_from_title,
        override val contents: String = "",
        override val isClickable: Boolean = false
    ) : DeliveryOption {
        /**
         * Computed on each read rather than stored, so a copy with new contents immediately
         * changes visibility; ShippingFrom() with no arguments is hidden.
         */
        override val isVisible: Boolean
            get() = contents.isNotEmpty()
    }

    /**
     * Date entry, using the cached calendar drawing as its default icon.
     */
    data class ShippingDate(
        override val icon: ImageVector = calendarOutlineIcon(),
        @StringRes override val titleResId: Int = R.string.feature_shipping_date_title,
        override val contents: String = "",
        override val isClickable: Boolean = false
    ) : DeliveryOption {
        /**
         * Same rule as ShippingFrom: hidden until contents is non-empty.
         */
        override val isVisible: Boolean
            get() = contents.isNotEmpty()
    }

    /**
     * Unlike the other subtypes it carries a nested Compensation entry; that entry's visibility is
     * independent of this one's contents.
     */
    data class DeliveryMethod(
        override val icon: ImageVector = DefaultHolder.Instance.shipping,
        @StringRes override val titleResId: Int = R.string.feature_delivery_method_title,
        override val contents: String = "",
        override val isClickable: Boolean = false,
        val compensation: Compensation = Compensation()
    ) : DeliveryOption {
        /**
         * Depends only on contents; a visible Compensation does not make the method entry visible.
         */
        override val isVisible: Boolean
            get() = contents.isNotEmpty()

        /**
         * Implements ListEntry but not DeliveryOption, so it has no contents or click flag, and
         * its isVisible is a plain constructor value defaulting to false rather than derived from
         * text.
         */
        data class Compensation(
            override val icon: ImageVector = DefaultHolder.Instance.shipping,
            @StringRes override val titleResId: Int = R.string.feature_delivery_method_compensation_title,
            override val isVisible: Boolean = false
        ) : ListEntry
    }

    /**
     * Charge entry; visibility follows the same non-empty-contents rule as the others.
     */
    data class ShippingCharge(
        override val icon: ImageVector = DefaultHolder.Instance.salesCommission,
        @StringRes override val titleResId: Int = R.string.shipping_charges_under_prices,
        override val contents: String = "",
        override val isClickable: Boolean = false
    ) : DeliveryOption {
        override val isVisible: Boolean
            get() = contents.isNotEmpty()
    }
}

/**
 * Builds the vector once and stores it in locationOutlineCache; later calls return the stored
 * instance, so every ShippingFrom default shares one ImageVector.
 */
private var locationOutlineCache: ImageVector? = null

/**
 * Returns the cached vector when present; otherwise builds a single-path ImageVector, stores it
 * and returns it. The 25dp default size matches the 25-unit viewport, so one path unit maps to one
 * dp at default size.
 */
private fun locationOutlineIcon(): ImageVector {
    // The return inside let exits the function, skipping the build entirely on a cache hit.
    locationOutlineCache?.let { return it }
    val vectorIcon = ImageVector.Builder(
        name = "LocationOutline",
        defaultWidth = 25.dp,
        defaultHeight = 25.dp,
        viewportWidth = 25f,
        viewportHeight = 25f
    ).apply {
        // All subpaths go into one path with an opaque fill and the even-odd rule: where closed
        // subpaths are nested, the inner area counts as outside, so nested contours render as
        // outlines instead of solid shapes.
        addPath(
            pathData = PathBuilder().apply {
                // Coordinates are absolute positions in the 25 by 25 viewport; each moveTo starts
                // a new subpath that the following close() ends.
                moveTo(12.7197f, 12.1133f)
                curveTo(11.8917f, 12.1133f, 11.2197f, 11.4413f, 11.2197f, 10.6133f)
                curveTo(11.2197f, 9.7853f, 11.8917f, 9.1133f, 12.7197f, 9.1133f)
                curveTo(13.5477f, 9.1133f, 14.2197f, 9.7853f, 14.2197f, 10.6133f)
                curveTo(14.2197f, 11.4413f, 13.5477f, 12.1133f, 12.7197f, 12.1133f)
                close()
                moveTo(12.7197f, 3.11328f)
                curveTo(8.5782f, 3.1133f, 5.2197f, 6.471f, 5.2197f, 10.6133f)
                curveTo(5.2197f, 15.8633f, 12.7197f, 22.6133f, 12.7197f, 22.6133f)
                curveTo(12.7197f, 22.6133f, 20.2197f, 15.8633f, 20.2197f, 10.6133f)
                curveTo(20.2197f, 6.471f, 16.8612f, 3.1133f, 12.7197f, 3.1133f)
                close()
                moveTo(12.7197f, 13.6133f)
                curveTo(14.3742f, 13.6133f, 15.7197f, 12.2678f, 15.7197f, 10.6133f)
                curveTo(15.7197f, 8.9588f, 14.3742f, 7.6133f, 12.7197f, 7.6133f)
                curveTo(11.0652f, 7.6133f, 9.7197f, 8.9588f, 9.7197f, 10.6133f)
                curveTo(9.7197f, 12.2678f, 11.0652f, 13.6133f, 12.7197f, 13.6133f)
                close()
                moveTo(12.7197f, 4.61328f)
                curveTo(16.028f, 4.6133f, 18.7197f, 7.305f, 18.7197f, 10.6133f)
                curveTo(18.7197f, 13.6553f, 15.0162f, 18.129f, 12.7197f, 20.5043f)
                curveTo(10.4232f, 18.129f, 6.7197f, 13.6553f, 6.7197f, 10.6133f)
                curveTo(6.7197f, 7.305f, 9.4115f, 4.6133f, 12.7197f, 4.6133f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF212121)),
            pathFillType = PathFillType.EvenOdd
        )
    }.build()
    // Stored before returning so the early return at the top of the function serves every later
    // call.
    locationOutlineCache = vectorIcon
    return locationOutlineCache!!
}

/**
 * Same build-once caching as the location icon, keyed on calendarOutlineCache.
 */
private var calendarOutlineCache: ImageVector? = null

/**
 * Same structure as locationOutlineIcon with a different path; the result also sits in a 25-unit
 * viewport drawn at 25dp.
 */
private fun calendarOutlineIcon(): ImageVector {
    calendarOutlineCache?.let { return it }
    val vectorIcon = ImageVector.Builder(
        name = "CalendarOutline",
        defaultWidth = 25.dp,
        defaultHeight = 25.dp,
        viewportWidth = 25f,
        viewportHeight = 25f
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Mixes absolute horizontal and vertical line segments with curves; as above, each
                // moveTo opens a subpath that the next close() ends.
                moveTo(18.7197f, 4.11328f)
                horizontalLineTo(20.9697f)
                curveTo(21.3676f, 4.1133f, 21.7491f, 4.2713f, 22.0304f, 4.5526f)
                curveTo(22.3117f, 4.8339f, 22.4697f, 5.2155f, 22.4697f, 5.6133f)
                verticalLineTo(10.8633f)
                horizontalLineTo(2.96973f)
                verticalLineTo(5.61328f)
                curveTo(2.9697f, 5.2155f, 3.1278f, 4.8339f, 3.4091f, 4.5526f)
                curveTo(3.6904f, 4.2713f, 4.0719f, 4.1133f, 4.4697f, 4.1133f)
                horizontalLineTo(6.71973f)
                verticalLineTo(2.61328f)
                horizontalLineTo(8.21973f)
                verticalLineTo(4.11328f)
                horizontalLineTo(17.2197f)
                verticalLineTo(2.61328f)
                horizontalLineTo(18.7197f)
                verticalLineTo(4.11328f)
                close()
                moveTo(4.46973f, 9.36328f)
                horizontalLineTo(20.9697f)
                verticalLineTo(5.61328f)
                horizontalLineTo(18.7197f)
                verticalLineTo(7.86328f)
                horizontalLineTo(17.2197f)
                verticalLineTo(5.61328f)
                horizontalLineTo(8.21973f)
                verticalLineTo(7.86328f)
                horizontalLineTo(6.71973f)
                verticalLineTo(5.61328f)
                horizontalLineTo(4.46973f)
                verticalLineTo(9.36328f)
                close()
                moveTo(4.46973f, 20.6133f)
                horizontalLineTo(20.9697f)
                verticalLineTo(12.3633f)
                horizontalLineTo(22.4697f)
                verticalLineTo(20.6133f)
                curveTo(22.4697f, 21.0111f, 22.3117f, 21.3926f, 22.0304f, 21.6739f)
                curveTo(21.7491f, 21.9552f, 21.3676f, 22.1133f, 20.9697f, 22.1133f)
                horizontalLineTo(4.46973f)
                curveTo(4.0719f, 22.1133f, 3.6904f, 21.9552f, 3.4091f, 21.6739f)
                curveTo(3.1278f, 21.3926f, 2.9697f, 21.0111f, 2.9697f, 20.6133f)
                verticalLineTo(12.3633f)
                horizontalLineTo(4.46973f)
                verticalLineTo(20.6133f)
                close()
                moveTo(9.71973f, 13.8633f)
                verticalLineTo(15.3633f)
                horizontalLineTo(6.71973f)
                verticalLineTo(13.8633f)
                horizontalLineTo(9.71973f)
                close()
                moveTo(9.71973f, 18.3633f)
                verticalLineTo(16.8633f)
                horizontalLineTo(6.71973f)
                verticalLineTo(18.3633f)
                horizontalLineTo(9.71973f)
                close()
                moveTo(11.2197f, 13.8633f)
                horizontalLineTo(14.2197f)
                verticalLineTo(15.3633f)
                horizontalLineTo(11.2197f)
                verticalLineTo(13.8633f)
                close()
                moveTo(14.2197f, 16.8633f)
                horizontalLineTo(11.2197f)
                verticalLineTo(18.3633f)
                horizontalLineTo(14.2197f)
                verticalLineTo(16.8633f)
                close()
                moveTo(18.7197f, 13.8633f)
                verticalLineTo(15.3633f)
                horizontalLineTo(15.7197f)
                verticalLineTo(13.8633f)
                horizontalLineTo(18.7197f)
                close()
                moveTo(18.7197f, 18.3633f)
                verticalLineTo(16.8633f)
                horizontalLineTo(15.7197f)
                verticalLineTo(18.3633f)
                horizontalLineTo(18.7197f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF212121)),
            pathFillType = PathFillType.EvenOdd
        )
    }.build()
    // Caching here lets every default ShippingDate share this one instance.
    calendarOutlineCache = vectorIcon
    return calendarOutlineCache!!
}
