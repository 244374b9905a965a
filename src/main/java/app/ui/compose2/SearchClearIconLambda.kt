/*
 * Draws an icon through A1_2.b, labelled with the str_clear string. The vector is built once and
 * cached in the static field D0.d_2.a. buildIcon makes a 24 by 24 builder named Filled.Clear,
 * traces the listed coordinates into path and finishes the outline with PathHelper.addSegments. It
 * then adds the path with brush Y0_2(n0_2.b) before building.
 */
package app.ui.compose2

import jp.co.ixralia.fril.R

import B0.A1_2
import Z0.Y0_2
import Z0.n0_2
import app.icons.PathHelper

object SearchClearIconLambda : (G0.k_2, Int) -> Unit {
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // The built icon is cached in the shared static field.
            var icon = D0.d_2.a
            // A non-null cached value is reused as is, so buildIcon runs only while the field is
            // still null.
            if (icon == null) {
                icon = buildIcon()
                D0.d_2.a = icon
            }
            A1_2.b(
                icon,
                w1.g_2.a(R.string.str_clear, composer),
                null,
                0L,
                composer,
                0,
                12,
            )
        }
    }

    private fun buildIcon(): f1.d_2 {
        val builder = f1.d_2.a_2(
            "Filled.Clear",
            24.0f,
            24.0f,
            24.0f,
            24.0f,
            0L,
            0,
            false,
            96,
        )
        val pathNodes: List<f1.g_2> = f1.n_2.a
        val brush = Y0_2(n0_2.b)
        val path = f1.e_2()
        // The path starts at (19, 6.41), and nine e calls follow before addSegments appends the
        // last points.
        path.g(19.0f, 6.41f)
        path.e(17.59f, 5.0f)
        path.e(12.0f, 10.59f)
        path.e(6.41f, 5.0f)
        path.e(5.0f, 6.41f)
        path.e(10.59f, 12.0f)
        path.e(5.0f, 17.59f)
        path.e(6.41f, 19.0f)
        path.e(12.0f, 13.41f)
        path.e(17.59f, 19.0f)
        PathHelper.addSegments(path, 19.0f, 17.59f, 13.41f, 12.0f)
        f1.d_2.a_2.b(
            builder,
            path.a,
            0,
            brush,
            null,
            1.0f,
            2,
            1.0f,
        )
        return builder.c()
    }
}
