/*
 * Describes the banner rows an item detail list can show and builds the vector icon used by the
 * size row. BannerItem is a sealed interface with two data classes, Brand and Size, so a `when`
 * over it can cover every case without an else branch. Each variant fills its icon, title string
 * resource and visibility, which come from ListItem, plus its own contents text and clickability,
 * all with defaults. Size's default icon is read from a private property that draws the icon once
 * and keeps it in a file-level cache.
 */
package app.itemdetail2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.tagOutlineIcon
import app.ui.DefaultHolder
import jp.co.ixralia.fril.R

/**
 * contents and isClickable are added here, while icon, titleResId and isVisible come from ListItem
 * and are overridden by each variant.
 */
sealed interface BannerItem : ListItem {
  val contents: String
  val isClickable: Boolean

  /**
   * Defaults to clickable but hidden, so a caller must pass isVisible = true and its own contents
   * for the row to be shown.
   */
  data class Brand(
    override val icon: ImageVector = DefaultHolder.tagOutlineIcon,
    override val titleResId: Int = R.string.item_detail_brand_subtitle,
    override val contents: String = "",
    override val isClickable: Boolean = true,
    override val isVisible: Boolean = false
  ) : BannerItem

  /**
   * Unlike Brand, the size row defaults to not clickable; it is also hidden unless isVisible is
   * set to true.
   */
  data class Size(
    override val icon: ImageVector = sizeOutlineIcon,
    override val titleResId: Int = R.string.item_detail_size_subtitle,
    override val contents: String = "",
    override val isClickable: Boolean = false,
    override val isVisible: Boolean = false
  ) : BannerItem
}

/**
 * Null until sizeOutlineIcon is first read; the getter stores the built ImageVector here so later
 * reads skip the builder.
 */
private var sizeOutlineIconCache: ImageVector? = null

// Built on first use and cached afterwards.
private val sizeOutlineIcon: ImageVector
  get() = sizeOutlineIconCache ?: ImageVector.Builder(
    name = "SizeOutline",
    defaultWidth = 25.0.dp,
    defaultHeight = 25.0.dp,
    viewportWidth = 25.0f,
    viewportHeight = 25.0f
  ).apply {
    // Fills with a single solid dark colour and no stroke, so the stroke width, cap, join and
    // miter values do not change what is drawn. The 25 by 25 viewport matches the 25 dp default
    // size, so one path unit is one dp at that size.
    path(
      fill = SolidColor(Color(0xFF212121)),
      stroke = null,
      strokeLineWidth = 1.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 1.0f,
      pathFillType = PathFillType.NonZero,
    ) {
      // The first closed subpath traces the outer contour of the shape, from the right edge up
      // across the top and down to the base.
      moveTo(23.0097f, 13.6533f)
      lineTo(20.9697f, 5.41078f)
      curveTo(20.705f, 4.5858f, 20.2562f, 3.8318f, 19.6572f, 3.2058f)
      curveTo(18.7965f, 2.3808f, 17.6614f, 1.9027f, 16.4697f, 1.8633f)
      horizontalLineTo(16.0647f)
      lineTo(15.8472f, 2.20078f)
      curveTo(15.4695f, 2.6567f, 14.9892f, 3.0168f, 14.4456f, 3.2514f)
      curveTo(13.902f, 3.486f, 13.3106f, 3.5886f, 12.7198f, 3.5508f)
      curveTo(12.1289f, 3.5886f, 11.5375f, 3.486f, 10.9939f, 3.2514f)
      curveTo(10.4503f, 3.0168f, 9.97f, 2.6567f, 9.5922f, 2.2008f)
      lineTo(9.37475f, 1.86328f)
      horizontalLineTo(8.96975f)
      curveTo(7.7886f, 1.91f, 6.6654f, 2.3875f, 5.8122f, 3.2058f)
      curveTo(5.2004f, 3.8359f, 4.7411f, 4.5979f, 4.4698f, 5.4333f)
      lineTo(2.40725f, 13.6833f)
      curveTo(2.3587f, 13.8795f, 2.3502f, 14.0835f, 2.3825f, 14.283f)
      curveTo(2.4147f, 14.4825f, 2.4869f, 14.6735f, 2.5948f, 14.8444f)
      curveTo(2.7027f, 15.0153f, 2.844f, 15.1627f, 3.0102f, 15.2776f)
      curveTo(3.1765f, 15.3926f, 3.3643f, 15.4727f, 3.5623f, 15.5133f)
      lineTo(6.32225f, 16.0833f)
      verticalLineTo(21.3633f)
      curveTo(6.3223f, 21.7611f, 6.4803f, 22.1426f, 6.7616f, 22.4239f)
      curveTo(7.0429f, 22.7052f, 7.4244f, 22.8633f, 7.8223f, 22.8633f)
      horizontalLineTo(17.5722f)
      curveTo(17.9701f, 22.8633f, 18.3516f, 22.7052f, 18.6329f, 22.4239f)
      curveTo(18.9142f, 22.1426f, 19.0722f, 21.7611f, 19.0722f, 21.3633f)
      verticalLineTo(16.0533f)
      lineTo(21.8322f, 15.4833f)
      curveTo(22.0323f, 15.4453f, 22.2225f, 15.3671f, 22.3913f, 15.2532f)
      curveTo(22.5601f, 15.1394f, 22.7039f, 14.9924f, 22.8141f, 14.8212f)
      curveTo(22.9243f, 14.65f, 22.9984f, 14.4582f, 23.0321f, 14.2574f)
      curveTo(23.0657f, 14.0566f, 23.0581f, 13.851f, 23.0097f, 13.6533f)
      close()
      // The second closed subpath traces an inner contour; how it combines with the outer one is
      // decided by the NonZero fill rule and the direction each subpath is drawn in.
      moveTo(19.0947f, 14.5233f)
      verticalLineTo(11.6133f)
      curveTo(19.0947f, 11.4144f, 19.0157f, 11.2236f, 18.8751f, 11.083f)
      curveTo(18.7344f, 10.9423f, 18.5437f, 10.8633f, 18.3447f, 10.8633f)
      curveTo(18.1458f, 10.8633f, 17.9551f, 10.9423f, 17.8144f, 11.083f)
      curveTo(17.6738f, 11.2236f, 17.5947f, 11.4144f, 17.5947f, 11.6133f)
      verticalLineTo(21.3633f)
      horizontalLineTo(7.84475f)
      verticalLineTo(11.6133f)
      curveTo(7.8448f, 11.4144f, 7.7657f, 11.2236f, 7.6251f, 11.083f)
      curveTo(7.4844f, 10.9423f, 7.2937f, 10.8633f, 7.0948f, 10.8633f)
      curveTo(6.8958f, 10.8633f, 6.7051f, 10.9423f, 6.5644f, 11.083f)
      curveTo(6.4238f, 11.2236f, 6.3448f, 11.4144f, 6.3448f, 11.6133f)
      verticalLineTo(14.5233f)
      lineTo(3.88475f, 14.0133f)
      lineTo(5.96975f, 5.81578f)
      curveTo(6.1578f, 5.2416f, 6.4673f, 4.7146f, 6.8773f, 4.2708f)
      curveTo(7.3584f, 3.8108f, 7.9677f, 3.5075f, 8.6248f, 3.4008f)
      curveTo(9.1505f, 3.9515f, 9.7878f, 4.3836f, 10.494f, 4.6681f)
      curveTo(11.2002f, 4.9527f, 11.9591f, 5.0831f, 12.7198f, 5.0508f)
      curveTo(13.4794f, 5.084f, 14.2374f, 4.9539f, 14.9425f, 4.6693f)
      curveTo(15.6476f, 4.3846f, 16.2835f, 3.9521f, 16.8073f, 3.4008f)
      curveTo(17.4676f, 3.5042f, 18.0802f, 3.8079f, 18.5623f, 4.2708f)
      curveTo(18.9754f, 4.699f, 19.2924f, 5.2104f, 19.4923f, 5.7708f)
      lineTo(21.5548f, 14.0208f)
      lineTo(19.0947f, 14.5233f)
      close()
    }
  }.build().also { sizeOutlineIconCache = it }
