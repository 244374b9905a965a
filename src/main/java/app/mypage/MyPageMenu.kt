/*
 * Renders the my page menu as a scrolling list and turns each tap into a MyPageEvent passed to the
 * caller's onClick. Four of the row icons are built here as vector paths, and each is stored in
 * its own file-level cache. Those icons and others are combined with string resources into two
 * ordered arrays of sections, MENU_ITEMS and QUICK_ITEMS. MenuScreen draws a header chosen by
 * login state, then draws each MENU_ITEMS section by its type, using MenuItemRow for item rows.
 * Taps on the profile card go through toMyPageEvent first, and events with no mapping are dropped.
 * JvmName makes these top-level declarations compile into a JVM class called MyPageMenu.
 */
@file:JvmName("MyPageMenu")

package app.mypage

import app.auth.AuthenticationEvent
import jp.co.ixralia.fril.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder
import app.icons.CameraIconHolder
import app.icons.CommentIcon
import app.icons.CouponIcon
import app.icons.DraftIcon
import app.icons.help
import app.icons.Invite
import app.icons.Like
import app.icons.Rakumaruto
import app.icons.salesCommission
import app.icons.settings
import app.icons.superkangenIcon

/**
 * Each of these four caches belongs to one icon getter below. It is null until that getter first
 * runs, and from then on the getter returns the stored instance instead of rebuilding the paths.
 * The caches are private to this file, so only these getters read or write them. In the shown code
 * each getter is read once, when MENU_ITEMS is initialized.
 */
private var sellIconCache: ImageVector? = null
private var belongingIconCache: ImageVector? = null
private var purchaseIconCache: ImageVector? = null
private var browsingHistoryIconCache: ImageVector? = null

/**
 * 出品アイコン (sellIconCache にキャッシュ)
 */
private val DefaultHolder.Instance.sellIcon: ImageVector get() {
    // On the first read the cache is null, so the run block builds the vector and also() stores it
    // before returning it. Every later read skips the builder and returns the same ImageVector
    // object.
    return sellIconCache ?: run {
        // The local helper c only wraps Color(Long), so each fill below is written as a single
        // ARGB literal.
        fun c(v: Long) = Color(v)
        // The arguments are the name, a default size of 24dp by 24dp, and a 24 by 24 viewport, so
        // every path coordinate below maps one to one onto a dp at the default size.
        ImageVector.Builder("Sell", 24.0.dp, 24.0.dp, 24f, 24f).apply {
            // This path uses even-odd filling. Its first subpath, spanning x 10.5 to 13.5, lies
            // wholly inside the second, which spans x 9 to 15, so the inner shape is left as a
            // hole rather than being filled twice.
            path(fill = SolidColor(c(0xFF212121)), pathFillType = PathFillType.EvenOdd) {
                moveTo(13.5f, 20.2501f)
                horizontalLineTo(10.5f)
                verticalLineTo(17.2501f)
                curveTo(10.5f, 16.4228f, 11.1727f, 15.7501f, 12.0f, 15.7501f)
                curveTo(12.8273f, 15.7501f, 13.5f, 16.4228f, 13.5f, 17.2501f)
                verticalLineTo(20.2501f)
                close()
                moveTo(12.0f, 14.2501f)
                curveTo(10.3433f, 14.2501f, 9.0f, 15.5933f, 9.0f, 17.2501f)
                verticalLineTo(21.7501f)
                horizontalLineTo(15.0f)
                verticalLineTo(17.2501f)
                curveTo(15.0f, 15.5933f, 13.6567f, 14.2501f, 12.0f, 14.2501f)
                close()
            }
            // This is a separate path with the same colour and even-odd rule. The inner outline
            // that ends with the first close() sits inside the larger outline starting at 19.2698,
            // 3.0001, so it is cut out as well.
            path(fill = SolidColor(c(0xFF212121)), pathFillType = PathFillType.EvenOdd) {
                moveTo(18.75f, 11.2501f)
                curveTo(17.922f, 11.2501f, 17.25f, 10.5773f, 17.25f, 9.7501f)
                horizontalLineTo(15.75f)
                curveTo(15.75f, 10.5773f, 15.078f, 11.2501f, 14.25f, 11.2501f)
                curveTo(13.422f, 11.2501f, 12.75f, 10.5773f, 12.75f, 9.7501f)
                horizontalLineTo(11.25f)
                curveTo(11.25f, 10.5773f, 10.578f, 11.2501f, 9.75f, 11.2501f)
                curveTo(8.922f, 11.2501f, 8.25f, 10.5773f, 8.25f, 9.7501f)
                horizontalLineTo(6.75f)
                curveTo(6.75f, 10.5773f, 6.078f, 11.2501f, 5.25f, 11.2501f)
                curveTo(4.464f, 11.2501f, 3.8175f, 10.6426f, 3.7552f, 9.8731f)
                lineTo(5.7698f, 4.5001f)
                horizontalLineTo(18.2302f)
                lineTo(20.2448f, 9.8731f)
                curveTo(20.1825f, 10.6426f, 19.536f, 11.2501f, 18.75f, 11.2501f)
                close()
                moveTo(19.2698f, 3.0001f)
                horizontalLineTo(4.7302f)
                lineTo(2.25f, 9.6143f)
                verticalLineTo(9.7501f)
                curveTo(2.25f, 11.1436f, 3.2092f, 12.3083f, 4.5f, 12.6436f)
                verticalLineTo(20.2501f)
                curveTo(4.5f, 21.0781f, 5.172f, 21.7501f, 6.0f, 21.7501f)
                horizontalLineTo(7.5f)
                verticalLineTo(20.2501f)
                horizontalLineTo(6.0f)
                verticalLineTo(12.6451f)
                curveTo(6.5873f, 12.4928f, 7.1093f, 12.1748f, 7.5f, 11.7323f)
                curveTo(8.0498f, 12.3563f, 8.8553f, 12.7501f, 9.75f, 12.7501f)
                curveTo(10.6447f, 12.7501f, 11.4503f, 12.3563f, 12.0f, 11.7323f)
                curveTo(12.5497f, 12.3563f, 13.3553f, 12.7501f, 14.25f, 12.7501f)
                curveTo(15.1448f, 12.7501f, 15.9503f, 12.3563f, 16.5f, 11.7323f)
                curveTo(16.8907f, 12.1748f, 17.4127f, 12.4928f, 18.0f, 12.6451f)
                verticalLineTo(20.2501f)
                horizontalLineTo(16.5f)
                verticalLineTo(21.7501f)
                horizontalLineTo(18.0f)
                curveTo(18.828f, 21.7501f, 19.5f, 21.0781f, 19.5f, 20.2501f)
                verticalLineTo(12.6436f)
                curveTo(20.7908f, 12.3083f, 21.75f, 11.1436f, 21.75f, 9.7501f)
                verticalLineTo(9.6143f)
                lineTo(19.2698f, 3.0001f)
                close()
            }
        }.build().also { sellIconCache = it }
    }
}

/**
 * 持ち歩きアイテムアイコン (belongingIconCache にキャッシュ)
 */
private val DefaultHolder.Instance.belongingIcon: ImageVector get() {
    // The caching works the same way as for the sell icon, but uses belongingIconCache.
    return belongingIconCache ?: run {
        fun c(v: Long) = Color(v)
        // Both paths in this icon use the default non-zero fill type, so whether an inner outline
        // appears as a cut-out depends on the direction its subpath winds, not on even-odd
        // counting.
        ImageVector.Builder("Belonging", 24.0.dp, 24.0.dp, 24f, 24f).apply {
            // カバン本体
            path(fill = SolidColor(c(0xFF212121))) {
                // The body path has several subpaths, each ending with close(). The first is the
                // outer edge, and the ones starting at 4.4998, 9.0001, at 13.4998, 12.0001 and at
                // 20.5132, 20.1451 are the inner outlines.
                moveTo(22.3968f, 17.8844f)
                lineTo(20.9998f, 12.0001f)
                verticalLineTo(9.0001f)
                curveTo(20.9998f, 8.6022f, 20.8417f, 8.2207f, 20.5604f, 7.9394f)
                curveTo(20.2791f, 7.6581f, 19.8976f, 7.5001f, 19.4998f, 7.5001f)
                horizontalLineTo(4.4998f)
                curveTo(4.102f, 7.5001f, 3.7204f, 7.6581f, 3.4391f, 7.9394f)
                curveTo(3.1578f, 8.2207f, 2.9998f, 8.6022f, 2.9998f, 9.0001f)
                verticalLineTo(12.0001f)
                lineTo(1.6027f, 17.8844f)
                curveTo(1.4721f, 18.4352f, 1.4678f, 19.0084f, 1.5902f, 19.5611f)
                curveTo(1.7126f, 20.1138f, 1.9586f, 20.6315f, 2.3096f, 21.0756f)
                curveTo(2.6607f, 21.5197f, 3.1077f, 21.8785f, 3.6172f, 22.1252f)
                curveTo(4.1267f, 22.3719f, 4.6854f, 22.5001f, 5.2515f, 22.5001f)
                horizontalLineTo(18.748f)
                curveTo(19.3141f, 22.5001f, 19.8728f, 22.3719f, 20.3823f, 22.1252f)
                curveTo(20.8918f, 21.8785f, 21.3388f, 21.5197f, 21.6899f, 21.0756f)
                curveTo(22.0409f, 20.6315f, 22.2869f, 20.1138f, 22.4093f, 19.5611f)
                curveTo(22.5318f, 19.0084f, 22.5275f, 18.4352f, 22.3968f, 17.8844f)
                close()
                moveTo(4.4998f, 9.0001f)
                horizontalLineTo(19.4998f)
                verticalLineTo(12.0001f)
                horizontalLineTo(14.9998f)
                curveTo(14.9998f, 11.6022f, 14.8417f, 11.2207f, 14.5604f, 10.9394f)
                curveTo(14.2791f, 10.6581f, 13.8976f, 10.5001f, 13.4998f, 10.5001f)
                horizontalLineTo(10.4998f)
                curveTo(10.1019f, 10.5001f, 9.7204f, 10.6581f, 9.4391f, 10.9394f)
                curveTo(9.1578f, 11.2207f, 8.9998f, 11.6022f, 8.9998f, 12.0001f)
                horizontalLineTo(4.4998f)
                verticalLineTo(9.0001f)
                close()
                moveTo(13.4998f, 12.0001f)
                verticalLineTo(13.5001f)
                horizontalLineTo(10.4998f)
                verticalLineTo(12.0001f)
                horizontalLineTo(13.4998f)
                close()
                moveTo(20.5132f, 20.1451f)
                curveTo(20.3032f, 20.4123f, 20.0351f, 20.6281f, 19.7293f, 20.7763f)
                curveTo(19.4234f, 20.9244f, 19.0879f, 21.001f, 18.748f, 21.0001f)
                horizontalLineTo(5.2515f)
                curveTo(4.9119f, 21.0001f, 4.5767f, 20.9232f, 4.271f, 20.7752f)
                curveTo(3.9653f, 20.6272f, 3.6971f, 20.4119f, 3.4865f, 20.1454f)
                curveTo(3.2758f, 19.879f, 3.1283f, 19.5684f, 3.0548f, 19.2368f)
                curveTo(2.9813f, 18.9052f, 2.9839f, 18.5613f, 3.0622f, 18.2308f)
                lineTo(4.1853f, 13.5001f)
                horizontalLineTo(8.9998f)
                curveTo(8.9998f, 13.8979f, 9.1578f, 14.2794f, 9.4391f, 14.5607f)
                curveTo(9.7204f, 14.842f, 10.1019f, 15.0001f, 10.4998f, 15.0001f)
                horizontalLineTo(13.4998f)
                curveTo(13.8976f, 15.0001f, 14.2791f, 14.842f, 14.5604f, 14.5607f)
                curveTo(14.8417f, 14.2794f, 14.9998f, 13.8979f, 14.9998f, 13.5001f)
                horizontalLineTo(19.8142f)
                lineTo(20.9373f, 18.2306f)
                curveTo(21.0166f, 18.561f, 21.0196f, 18.9051f, 20.9461f, 19.2368f)
                curveTo(20.8726f, 19.5685f, 20.7246f, 19.8791f, 20.5132f, 20.1451f)
                close()
            }
            // 持ち手
            path(fill = SolidColor(c(0xFF212121))) {
                // The handle is a single closed arc band. Each half of the band passes through the
                // points 11.9998, 3.0001 and 11.9998, 1.5001.
                moveTo(11.9998f, 3.0001f)
                curveTo(12.7951f, 3.001f, 13.5577f, 3.3173f, 14.1201f, 3.8797f)
                curveTo(14.6825f, 4.4421f, 14.9989f, 5.2047f, 14.9998f, 6.0001f)
                horizontalLineTo(16.4998f)
                curveTo(16.4998f, 4.8066f, 16.0257f, 3.662f, 15.1818f, 2.8181f)
                curveTo(14.3378f, 1.9742f, 13.1932f, 1.5001f, 11.9998f, 1.5001f)
                curveTo(10.8063f, 1.5001f, 9.6617f, 1.9742f, 8.8178f, 2.8181f)
                curveTo(7.9739f, 3.662f, 7.4998f, 4.8066f, 7.4998f, 6.0001f)
                horizontalLineTo(8.9998f)
                curveTo(9.0007f, 5.2047f, 9.317f, 4.4421f, 9.8794f, 3.8797f)
                curveTo(10.4419f, 3.3173f, 11.2044f, 3.001f, 11.9998f, 3.0001f)
                close()
            }
        }.build().also { belongingIconCache = it }
    }
}

/**
 * 購入アイコン (purchaseIconCache にキャッシュ)
 */
private val DefaultHolder.Instance.purchaseIcon: ImageVector get() {
    // The caching works the same way as for the other icons, but uses purchaseIconCache.
    return purchaseIconCache ?: run {
        fun c(v: Long) = Color(v)
        // Despite its name, builder holds the finished ImageVector returned by build(), not an
        // ImageVector.Builder. The cache is assigned from it two lines below.
        val builder = ImageVector.Builder("Purchase", 24.0.dp, 24.0.dp, 24f, 24f).apply {
            // Here, unlike the other icons, several path commands are joined on one line with
            // semicolons. Each close() still ends one subpath. Because the fill is even-odd, any
            // subpath inside another becomes a hole.
            path(fill = SolidColor(c(0xFF212121)), pathFillType = PathFillType.EvenOdd) {
                moveTo(14.2501f, 1.5001f)
                curveTo(9.6939f, 1.5001f, 6.0001f, 5.1938f, 6.0001f, 9.7501f)
                curveTo(6.0001f, 10.0471f, 6.0174f, 10.3388f, 6.0474f, 10.6276f)
                lineTo(6.1614f, 11.2501f)
                horizontalLineTo(7.6741f)
                curveTo(7.5639f, 10.7663f, 7.5001f, 10.2661f, 7.5001f, 9.7501f)
                curveTo(7.5001f, 6.0278f, 10.5279f, 3.0001f, 14.2501f, 3.0001f)
                curveTo(17.9724f, 3.0001f, 21.0001f, 6.0278f, 21.0001f, 9.7501f)
                curveTo(21.0001f, 13.4716f, 17.9724f, 16.5001f, 14.2501f, 16.5001f)
                curveTo(14.1199f, 16.5001f, 13.9928f, 16.4909f, 13.8654f, 16.4817f)
                lineTo(13.8654f, 16.4817f)
                lineTo(13.7964f, 16.4768f)
                lineTo(13.6096f, 17.9678f)
                curveTo(13.8219f, 17.9843f, 14.0341f, 18.0001f, 14.2501f, 18.0001f)
                curveTo(18.8064f, 18.0001f, 22.5001f, 14.3063f, 22.5001f, 9.7501f)
                // The close() at the end of this line finishes the first subpath, and the moveTo
                // on the next line starts a new one.
                curveTo(22.5001f, 5.1938f, 18.8064f, 1.5001f, 14.2501f, 1.5001f); close()
                moveTo(10.676f, 17.2501f); lineTo(11.051f, 14.2501f); horizontalLineTo(5.1822f)
                lineTo(5.7275f, 17.2501f); horizontalLineTo(10.676f); close()
                moveTo(1.5005f, 10.5001f); horizontalLineTo(4.5005f); lineTo(4.9092f, 12.7501f)
                horizontalLineTo(12.7505f); lineTo(12.0005f, 18.7501f); horizontalLineTo(4.5005f)
                lineTo(4.4997f, 18.7456f); lineTo(3.2525f, 12.0001f); horizontalLineTo(1.5005f)
                verticalLineTo(10.5001f); close()
                // The two subpaths starting here, at 5.6251, 20.2501 and at 10.8751, 20.2501, are
                // the same circular shape repeated 5.25 units apart along x.
                moveTo(5.6251f, 20.2501f)
                curveTo(5.0034f, 20.2501f, 4.5001f, 20.7533f, 4.5001f, 21.3751f)
                curveTo(4.5001f, 21.9968f, 5.0034f, 22.5001f, 5.6251f, 22.5001f)
                curveTo(6.2469f, 22.5001f, 6.7501f, 21.9968f, 6.7501f, 21.3751f)
                curveTo(6.7501f, 20.7533f, 6.2469f, 20.2501f, 5.6251f, 20.2501f); close()
                moveTo(10.8751f, 20.2501f)
                curveTo(10.2534f, 20.2501f, 9.7501f, 20.7533f, 9.7501f, 21.3751f)
                curveTo(9.7501f, 21.9968f, 10.2534f, 22.5001f, 10.8751f, 22.5001f)
                curveTo(11.4969f, 22.5001f, 12.0001f, 21.9968f, 12.0001f, 21.3751f)
                curveTo(12.0001f, 20.7533f, 11.4969f, 20.2501f, 10.8751f, 20.2501f); close()
                moveTo(12.7501f, 11.2501f); verticalLineTo(6.0001f); horizontalLineTo(14.2501f)
                verticalLineTo(9.7501f); horizontalLineTo(18.7501f); verticalLineTo(11.2501f)
                horizontalLineTo(12.7501f); close()
            }
        }.build()
        // This does what the other getters do inline: it stores the vector in purchaseIconCache
        // and returns it.
        builder.also { purchaseIconCache = it }
    }
}

/**
 * 閲覧履歴アイコン (browsingHistoryIconCache にキャッシュ)
 */
private val DefaultHolder.Instance.browsingHistoryIcon: ImageVector get() {
    // The caching works the same way as for the other icons, but uses browsingHistoryIconCache.
    return browsingHistoryIconCache ?: run {
        fun c(v: Long) = Color(v)
        // Unlike the other three icons, this one uses a default height of 25dp and a viewport 25
        // units tall. Its lowest coordinate, y 23.0003, stays inside that height.
        ImageVector.Builder("Browsinghistoryoutline", 24.0.dp, 25.0.dp, 24f, 25f).apply {
            // This fill colour differs from the one used by the other three icons in this file.
            path(fill = SolidColor(c(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(6.0f, 10.2503f)
                curveTo(6.0f, 5.6941f, 9.6938f, 2.0003f, 14.25f, 2.0003f)
                curveTo(18.8062f, 2.0003f, 22.5f, 5.6941f, 22.5f, 10.2503f)
                curveTo(22.5f, 14.8066f, 18.8062f, 18.5003f, 14.25f, 18.5003f)
                curveTo(13.4692f, 18.5003f, 12.7163f, 18.3848f, 12.0f, 18.1816f)
                verticalLineTo(16.6066f)
                curveTo(12.705f, 16.8571f, 13.4602f, 17.0003f, 14.25f, 17.0003f)
                curveTo(17.9722f, 17.0003f, 21.0f, 13.9718f, 21.0f, 10.2503f)
                curveTo(21.0f, 6.5281f, 17.9722f, 3.5003f, 14.25f, 3.5003f)
                curveTo(10.5278f, 3.5003f, 7.5f, 6.5281f, 7.5f, 10.2503f)
                curveTo(7.5f, 11.0401f, 7.6432f, 11.7953f, 7.8938f, 12.5003f)
                horizontalLineTo(6.3187f)
                curveTo(6.1155f, 11.7841f, 6.0f, 11.0318f, 6.0f, 10.2503f); close()
                // Each rectangle from here on is drawn with four straight commands and close().
                // The rows at y 15.5003, 19.2503 and 23.0003 each repeat the same pair, a short
                // bar at x 1.5 to 3.75 and a long bar at x 5.25 to 10.5.
                moveTo(12.75f, 6.5003f); verticalLineTo(11.7503f); horizontalLineTo(18.75f); verticalLineTo(10.2503f); horizontalLineTo(14.25f); verticalLineTo(6.5003f)
                horizontalLineTo(12.75f); close()
                moveTo(5.25f, 15.5003f); horizontalLineTo(10.5f); verticalLineTo(14.0003f); horizontalLineTo(5.25f)
                verticalLineTo(15.5003f); close()
                moveTo(5.25f, 19.2503f); horizontalLineTo(10.5f); verticalLineTo(17.7503f); horizontalLineTo(5.25f)
                verticalLineTo(19.2503f); close()
                moveTo(3.75f, 23.0003f); horizontalLineTo(1.5f); verticalLineTo(21.5003f); horizontalLineTo(3.75f)
                verticalLineTo(23.0003f); close()
                moveTo(10.5f, 23.0003f); horizontalLineTo(5.25f); verticalLineTo(21.5003f); horizontalLineTo(10.5f)
                verticalLineTo(23.0003f); close()
                moveTo(3.75f, 19.2503f); horizontalLineTo(1.5f); verticalLineTo(17.7503f); horizontalLineTo(3.75f)
                verticalLineTo(19.2503f); close()
                moveTo(3.75f, 15.5003f); horizontalLineTo(1.5f); verticalLineTo(14.0003f); horizontalLineTo(3.75f)
                verticalLineTo(15.5003f); close()
            }
        }.build().also { browsingHistoryIconCache = it }
    }
}

/**
 * マイページに表示するメニュー項目を定義します。
 */
val MENU_ITEMS = arrayOf<MyPageSection>(
    // ★マイショップ
    MyPageSection.Title(R.string.mypage_shop_title),
    // 商品を出品する
    MyPageSection.Item(
        headline = R.string.mypage_shop_sell,
        leadingIcon = with(CameraIconHolder) { DefaultHolder.getCameraIcon() },
        clickType = MyPageEvent.AddItem,
    ),
    // 出品一覧へ
    MyPageSection.Item(
        headline = R.string.mypage_shop_sell_item_list,
        leadingIcon = DefaultHolder.Instance.sellIcon,
        clickType = MyPageEvent.SellItemList,
    ),
    // 下書きリストへ
    MyPageSection.Item(
        headline = R.string.mypage_shop_draft_item_list,
        leadingIcon = DefaultHolder.DraftIcon,
        clickType = MyPageEvent.DraftItemList,
    ),
    // 持ち歩きアイテムリストへ
    MyPageSection.Item(
        headline = R.string.mypage_shop_belonging_list,
        leadingIcon = DefaultHolder.Instance.belongingIcon,
        clickType = MyPageEvent.BelongingList,
    ),
    MyPageSection.Item(
        headline = R.string.mypage_shop_super_kangen,
        leadingIcon = DefaultHolder.superkangenIcon,
        clickType = MyPageEvent.SuperKangen,
    ),
    MyPageSection.Item(
        headline = R.string.mypage_shop_sales_commission,
        leadingIcon = DefaultHolder.Instance.salesCommission,
        clickType = MyPageEvent.SalesCommission,
    ),
    MyPageSection.Item(
        headline = R.string.rakutenapp_link_title,
        leadingIcon = DefaultHolder.Rakumaruto,
        clickType = MyPageEvent.Rakumarutto,
    ),
    // ★マイアカウント
    MyPageSection.Title(R.string.mypage_account_title),
    // 購入リストへ
    MyPageSection.Item(
        headline = R.string.mypage_account_purchase_item_list,
        leadingIcon = DefaultHolder.Instance.purchaseIcon,
        clickType = MyPageEvent.PurchaseItemList,
    ),
    // いいねリストへ
    MyPageSection.Item(
        headline = R.string.mypage_account_like_item_list,
        leadingIcon = DefaultHolder.Like,
        clickType = MyPageEvent.LikeItemList,
    ),
    // コメントリストへ
    MyPageSection.Item(
        headline = R.string.mypage_account_comment_item_list,
        leadingIcon = DefaultHolder.CommentIcon,
        clickType = MyPageEvent.CommentItemList,
    ),
    // 閲覧履歴リストへ
    MyPageSection.Item(
        headline = R.string.mypage_account_recently_viewed_item_list,
        leadingIcon = DefaultHolder.Instance.browsingHistoryIcon,
        clickType = MyPageEvent.RecentlyViewedItemList,
    ),
    // divider
    MyPageSection.Divider,
    // 設定
    MyPageSection.Item(
        headline = R.string.mypage_settings,
        leadingIcon = DefaultHolder.Instance.settings,
        clickType = MyPageEvent.Settings
    ),
    // ヘルプ
    MyPageSection.Item(
        headline = R.string.mypage_help_menu,
        leadingIcon = DefaultHolder.help,
        clickType = MyPageEvent.HelpMenu
    ),
    // 友達を招待
    MyPageSection.Item(
        headline = R.string.mypage_invite,
        leadingIcon = DefaultHolder.Invite,
        clickType = MyPageEvent.Invite
    ),
)

/**
 * クイックアクセス用のメニュー項目を定義します。
 */
val QUICK_ITEMS = arrayOf(
    MyPageSection.Item(
        headline = R.string.rakutenapp_link_title,
        leadingIcon = DefaultHolder.Rakumaruto,
        clickType = MyPageEvent.Rakumarutto,
    ),
    MyPageSection.Item(
        headline = R.string.mypage_help_menu,
        leadingIcon = DefaultHolder.help,
        clickType = MyPageEvent.HelpMenu
    ),
    MyPageSection.Item(
        headline = R.string.mypage_invite,
        leadingIcon = DefaultHolder.Invite,
        clickType = MyPageEvent.Invite
    ),
)

/**
 * マイページのメインコンテンツを表示します。
 *
 * @param uiState マイページの現在の状態
 * @param onClick メニュー項目のクリック時のコールバック
 * @param modifier Modifier
 */
@Composable
fun MenuScreen(
    uiState: MyPageState,
    onClick: (MyPageEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsState subscribes while this composable is in the composition. Until the first value
    // arrives, the state holds AuthenticationEvent(false).
    val userPreferences = uiState.userPreferences.collectAsState(initial = AuthenticationEvent(false))
    // Before the first emission arrives, this state holds null.
    val torreLioBackConfigs = uiState.torreLioBackConfigs.collectAsState(initial = null)
    // remember is keyed on onClick, so handleClick stays the same object across recompositions and
    // is replaced only when the caller passes a different lambda.
    val handleClick = remember(onClick) { onClick }

    // The Box and the LazyColumn both fill the width. The caller's modifier is applied only to the
    // outer Box.
    Box(modifier = modifier.fillMaxWidth()) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The header: a guest gets the login button, a signed-in user the profile card, the
            // sales and point amounts and the coupons row.
            item {
                // The header is a single lazy item. Reading isLoggedIn here means the header
                // recomposes to switch between the guest and signed-in layouts whenever the value
                // changes.
                if (uiState.isLoggedIn.value) {
                    // The loaded profile's image URL is kept in userName and its screen name in
                    // userSubtitle (HomeViewModel.updateStatus).
                    ProfileUserCard(
                        imageUrl = uiState.userName.value,
                        userNameText = uiState.userSubtitle.value,
                        badgeCount = uiState.badgeCount.value,
                        state = uiState.state.value,
                        verificationStatus = uiState.accountStatus.intValue,
                        showVerificationBadge = uiState.verificationNotice.value?.notifyVerificationMyPage == true,
                        onClick = { event -> event.toMyPageEvent()?.let(handleClick) },
                    )
                    // orEmpty turns a sales or point text that is not loaded yet (null) into an
                    // empty string, so the summary still draws. Tapping anywhere on it sends
                    // MyPageEvent.Balance.
                    ProfileSalesPointsSummary(
                        salesValueText = uiState.balanceSalesText.value.orEmpty(),
                        pointValueText = uiState.balancePointText.value.orEmpty(),
                        modifier = Modifier.clickable { handleClick(MyPageEvent.Balance) },
                        salesSubtitle = null,
                    )
                    // The coupon icon has no content description, so the row's text is what
                    // describes it. Tapping the row sends MyPageEvent.Coupon.
                    ProfileActionItem(
                        text = stringResource(R.string.title_coupon),
                        icon = { Icon(DefaultHolder.CouponIcon, contentDescription = null, modifier = Modifier.size(24.dp)) },
                        modifier = Modifier.clickable { handleClick(MyPageEvent.Coupon) },
                        clickable = true,
                    )
                } else {
                    // A guest sees only this button above the divider, with no sales, point or
                    // coupon rows. Tapping it sends MyPageEvent.Login.
                    ProfileSubmitButton(onClick = { handleClick(MyPageEvent.Login) })
                }
                // This divider closes the header in both branches, so the menu always starts below
                // a rule.
                Divider()
            }
            // MENU_ITEMS is laid out in array order with no keys, and each element is drawn
            // according to its section type. For example, the Title at the start of the account
            // group becomes a padded heading, and the Item that follows becomes a MenuItemRow.
            items(MENU_ITEMS) { section ->
                when (section) {
                    is MyPageSection.Title -> Text(
                        text = stringResource(section.headline),
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
                    )
                    // The sell and purchase lists show the dot while a transaction waits on the
                    // user (DrawerStatusLoader).
                    is MyPageSection.Item -> MenuItemRow(
                        item = section,
                        onClick = handleClick,
                        enabled = when (section.clickType) {
                            // enabled is true only for these two rows, and only while the matching
                            // flag is true. If hasSellToDo is true and hasPurchaseToDo is false,
                            // only the SellItemList row gets enabled = true, and every other row
                            // gets false.
                            MyPageEvent.SellItemList -> uiState.hasSellToDo.value
                            MyPageEvent.PurchaseItemList -> uiState.hasPurchaseToDo.value
                            else -> false
                        },
                    )
                    // MyPageSection.Divider is matched by equality, and this full-width rule is
                    // drawn after the inset divider of the row before it. In MENU_ITEMS that
                    // happens once, between the recently viewed row and the settings row.
                    MyPageSection.Divider -> Divider()
                }
            }
        }
    }
}

/**
 * The drawer's event for a tap on the profile header; the drawer has no notifications entry.
 */
private fun ProfileClickEvent.toMyPageEvent(): MyPageEvent? = when (this) {
    // The mapping is one to one, except that Retry becomes Reload and CloseVerificationNotice
    // becomes IdentityVerificationNotice.
    ProfileClickEvent.Profile -> MyPageEvent.Profile
    ProfileClickEvent.Login -> MyPageEvent.Login
    ProfileClickEvent.Retry -> MyPageEvent.Reload
    ProfileClickEvent.IdentityVerification -> MyPageEvent.IdentityVerification
    ProfileClickEvent.CloseVerificationNotice -> MyPageEvent.IdentityVerificationNotice
    // Returning null makes ProfileUserCard's ?.let skip handleClick, so a Notifications tap sends
    // no event from this screen.
    ProfileClickEvent.Notifications -> null
}

/**
 * メニューの各行を表示する Composable。
 */
@Composable
fun LazyItemScope.MenuItemRow(
    item: MyPageSection.Item,
    onClick: (MyPageEvent) -> Unit,
    enabled: Boolean = false,
    selected: Boolean = false,
) {
    // The local function captures item, so the clickable below always reports this row's own
    // clickType.
    fun handleOnClick() = onClick(item.clickType)

    // The row's text and the icon's content description both come from the same headline resource,
    // so a screen reader reads the same words as the visible label.
    ActionItem(
        text = stringResource(item.headline),
        fallbackIcon = {
            item.run {
                // leadingIcon is drawn at a fixed 24dp whatever the vector's own default size is.
                // For example, the 24dp by 25dp browsing history icon is given a 24dp box here.
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = stringResource(headline),
                    modifier = Modifier.size(24.dp),
                )
            }
        },
        modifier = Modifier.clickable(onClick = ::handleOnClick),
        item.enabled,
        enabled = enabled,
        selected = selected,
    )

    // Every item row draws its own divider after it, starting 56dp in from the start edge rather
    // than at the row's edge. A section-level Divider in MENU_ITEMS adds a separate full-width
    // rule.
    Divider(
        modifier = Modifier.padding(
            start = 56.dp,
        )
    )
}
