/*
 * Lazily builds the settings vector, a gear made of a toothed band around a separate center ring,
 * and caches it in _settings. The four subpaths rely on EvenOdd fill. The outer and inner toothed
 * outlines bound the gear band, and two concentric circles bound the center ring. A point is
 * painted only when an odd number of these outlines enclose it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

public val DefaultHolder.Instance.settings: ImageVector
    get() {
        if (_settings != null) {
            return _settings!!
        }
        _settings = Builder(
            name = "Settings", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The fill type must stay EvenOdd, because the holes are separate subpaths and under
            // NonZero whether they stay empty would depend on each subpath's winding direction.
            path(fill = SolidColor(Color(0xFF212121)), pathFillType = EvenOdd) {
                // The first subpath is the inner edge of the gear band, and each tooth is hollow.
                // At the right tooth this outline reaches x 21 in a slot from y 11.2501 to
                // 12.7501. The outer outline reaches x 22.5 between y 9.7501 and 14.2501, which
                // leaves walls 1.5 units thick on every side.
                moveTo(20.3182f, 12.7501f)
                horizontalLineTo(21f)
                verticalLineTo(11.2501f)
                horizontalLineTo(20.3182f)
                // The two horizontal moves, to 20.3182 and then to 19.1693, split one straight run
                // into collinear segments, and the drawn edge is the same as a single segment.
                horizontalLineTo(19.1693f)
                lineTo(18.87f, 10.1408f)
                // Short curves like this one bend the edge from a straight tooth toward the
                // neighboring diagonal tooth, whose slot ends at points such as (18.894, 6.1666)
                // and (17.8335, 5.1061).
                curveTo(18.7095f, 9.5468f, 18.4755f, 8.9798f, 18.174f, 8.4556f)
                lineTo(17.6003f, 7.4596f)
                lineTo(18.4132f, 6.6473f)
                lineTo(18.894f, 6.1666f)
                lineTo(17.8335f, 5.1061f)
                lineTo(17.3527f, 5.5868f)
                lineTo(16.5397f, 6.3991f)
                lineTo(15.5438f, 5.8261f)
                curveTo(15.0203f, 5.5246f, 14.4532f, 5.2913f, 13.8593f, 5.1301f)
                lineTo(12.75f, 4.8301f)
                verticalLineTo(3.6818f)
                verticalLineTo(3.0001f)
                horizontalLineTo(11.25f)
                verticalLineTo(3.6818f)
                verticalLineTo(4.8301f)
                lineTo(10.1407f, 5.1301f)
                curveTo(9.546f, 5.2913f, 8.9797f, 5.5246f, 8.4563f, 5.8261f)
                lineTo(7.4602f, 6.3991f)
                lineTo(6.6473f, 5.5868f)
                lineTo(6.1665f, 5.1061f)
                lineTo(5.106f, 6.1666f)
                lineTo(5.5868f, 6.6473f)
                lineTo(6.399f, 7.4596f)
                lineTo(5.826f, 8.4556f)
                curveTo(5.5245f, 8.9798f, 5.2905f, 9.5468f, 5.13f, 10.1408f)
                lineTo(4.8307f, 11.2501f)
                horizontalLineTo(3.6818f)
                horizontalLineTo(3f)
                verticalLineTo(12.7501f)
                horizontalLineTo(3.6818f)
                horizontalLineTo(4.8307f)
                lineTo(5.13f, 13.8593f)
                curveTo(5.2905f, 14.4533f, 5.5245f, 15.0203f, 5.826f, 15.5446f)
                lineTo(6.399f, 16.5406f)
                lineTo(5.5868f, 17.3528f)
                lineTo(5.106f, 17.8336f)
                lineTo(6.1665f, 18.8941f)
                lineTo(6.6473f, 18.4133f)
                lineTo(7.4602f, 17.6003f)
                lineTo(8.4563f, 18.1741f)
                curveTo(8.9797f, 18.4756f, 9.546f, 18.7088f, 10.1407f, 18.8701f)
                lineTo(11.25f, 19.1701f)
                verticalLineTo(20.3183f)
                verticalLineTo(21.0001f)
                horizontalLineTo(12.75f)
                verticalLineTo(20.3183f)
                verticalLineTo(19.1701f)
                lineTo(13.8593f, 18.8701f)
                curveTo(14.454f, 18.7088f, 15.0203f, 18.4756f, 15.5438f, 18.1741f)
                lineTo(16.5397f, 17.6003f)
                lineTo(17.3527f, 18.4133f)
                lineTo(17.8335f, 18.8941f)
                lineTo(18.894f, 17.8336f)
                lineTo(18.4132f, 17.3528f)
                lineTo(17.6003f, 16.5406f)
                lineTo(18.174f, 15.5446f)
                curveTo(18.4755f, 15.0203f, 18.7095f, 14.4533f, 18.87f, 13.8593f)
                lineTo(19.1693f, 12.7501f)
                horizontalLineTo(20.3182f)
                close()
                // The second subpath is the outer edge of the gear. Each of the four straight
                // teeth is 4.5 units wide (9.75 to 14.25 at the top) and ends at 1.5 or 22.5, with
                // its corners rounded by the curves. Each diagonal tooth is rounded by a pair of
                // curves through points such as (17.8335, 20.3918).
                moveTo(20.3182f, 9.7501f)
                horizontalLineTo(21f)
                curveTo(21.825f, 9.7501f, 22.5f, 10.4251f, 22.5f, 11.2501f)
                verticalLineTo(12.7501f)
                curveTo(22.5f, 13.5751f, 21.825f, 14.2501f, 21f, 14.2501f)
                horizontalLineTo(20.3182f)
                // This curve leaves the right tooth at (20.3182, 14.2501) and enters the
                // lower-right diagonal tooth at (19.4738, 16.2923).
                curveTo(20.1232f, 14.9731f, 19.839f, 15.6578f, 19.4738f, 16.2923f)
                lineTo(19.9545f, 16.7731f)
                curveTo(20.538f, 17.3566f, 20.538f, 18.3106f, 19.9545f, 18.8941f)
                lineTo(18.894f, 19.9546f)
                curveTo(18.6022f, 20.2463f, 18.2183f, 20.3918f, 17.8335f, 20.3918f)
                curveTo(17.4487f, 20.3918f, 17.064f, 20.2463f, 16.773f, 19.9546f)
                lineTo(16.2922f, 19.4738f)
                curveTo(15.6578f, 19.8391f, 14.973f, 20.1226f, 14.25f, 20.3183f)
                verticalLineTo(21.0001f)
                curveTo(14.25f, 21.8251f, 13.575f, 22.5001f, 12.75f, 22.5001f)
                horizontalLineTo(11.25f)
                curveTo(10.425f, 22.5001f, 9.75f, 21.8251f, 9.75f, 21.0001f)
                verticalLineTo(20.3183f)
                curveTo(9.027f, 20.1226f, 8.3422f, 19.8391f, 7.7077f, 19.4738f)
                lineTo(7.227f, 19.9546f)
                curveTo(6.9352f, 20.2463f, 6.5505f, 20.3918f, 6.1665f, 20.3918f)
                curveTo(5.7818f, 20.3918f, 5.397f, 20.2463f, 5.106f, 19.9546f)
                lineTo(4.0455f, 18.8941f)
                curveTo(3.462f, 18.3106f, 3.462f, 17.3566f, 4.0455f, 16.7731f)
                lineTo(4.5262f, 16.2923f)
                curveTo(4.161f, 15.6578f, 3.8767f, 14.9731f, 3.6818f, 14.2501f)
                horizontalLineTo(3f)
                curveTo(2.175f, 14.2501f, 1.5f, 13.5751f, 1.5f, 12.7501f)
                verticalLineTo(11.2501f)
                curveTo(1.5f, 10.4251f, 2.175f, 9.7501f, 3f, 9.7501f)
                horizontalLineTo(3.6818f)
                curveTo(3.8767f, 9.0271f, 4.161f, 8.3423f, 4.5262f, 7.7078f)
                lineTo(4.0455f, 7.2271f)
                curveTo(3.462f, 6.6436f, 3.462f, 5.6896f, 4.0455f, 5.1061f)
                lineTo(5.106f, 4.0456f)
                curveTo(5.397f, 3.7531f, 5.7818f, 3.6083f, 6.1665f, 3.6083f)
                curveTo(6.5505f, 3.6083f, 6.9352f, 3.7531f, 7.227f, 4.0456f)
                lineTo(7.7077f, 4.5256f)
                curveTo(8.3422f, 4.1611f, 9.027f, 3.8776f, 9.75f, 3.6818f)
                verticalLineTo(3.0001f)
                curveTo(9.75f, 2.1751f, 10.425f, 1.5001f, 11.25f, 1.5001f)
                horizontalLineTo(12.75f)
                curveTo(13.575f, 1.5001f, 14.25f, 2.1751f, 14.25f, 3.0001f)
                verticalLineTo(3.6818f)
                curveTo(14.973f, 3.8776f, 15.6578f, 4.1611f, 16.2922f, 4.5256f)
                lineTo(16.773f, 4.0456f)
                curveTo(17.064f, 3.7531f, 17.4487f, 3.6083f, 17.8335f, 3.6083f)
                curveTo(18.2183f, 3.6083f, 18.6022f, 3.7531f, 18.894f, 4.0456f)
                lineTo(19.9545f, 5.1061f)
                curveTo(20.538f, 5.6896f, 20.538f, 6.6436f, 19.9545f, 7.2271f)
                lineTo(19.4738f, 7.7078f)
                curveTo(19.839f, 8.3423f, 20.1232f, 9.0271f, 20.3182f, 9.7501f)
                close()
                // The third subpath is a circle of radius 3.375 drawn as four cubic arcs. It lies
                // inside the gear's inner edge and inside the next circle, so four outlines
                // enclose it and it stays empty.
                moveTo(8.625f, 12.0001f)
                curveTo(8.625f, 13.8608f, 10.1392f, 15.3751f, 12f, 15.3751f)
                curveTo(13.8608f, 15.3751f, 15.375f, 13.8608f, 15.375f, 12.0001f)
                curveTo(15.375f, 10.1393f, 13.8608f, 8.6251f, 12f, 8.6251f)
                curveTo(10.1392f, 8.6251f, 8.625f, 10.1393f, 8.625f, 12.0001f)
                close()
                // The fourth subpath is a circle of radius 4.875 around the same center. Points
                // between the two circles lie inside three outlines and are painted, which gives a
                // center ring 1.5 units thick. Points outside this circle but within the gear's
                // inner edge lie inside two outlines and stay empty.
                moveTo(7.125f, 12.0001f)
                curveTo(7.125f, 9.3076f, 9.3075f, 7.1251f, 12f, 7.1251f)
                curveTo(14.6925f, 7.1251f, 16.875f, 9.3076f, 16.875f, 12.0001f)
                curveTo(16.875f, 14.6926f, 14.6925f, 16.8751f, 12f, 16.8751f)
                curveTo(9.3075f, 16.8751f, 7.125f, 14.6926f, 7.125f, 12.0001f)
                close()
            }
        }.build().also { _settings = it }
        // The also block has already stored the new vector, so this non-null read returns the
        // instance that was just built.
        return _settings!!
    }

private var _settings: ImageVector? = null
