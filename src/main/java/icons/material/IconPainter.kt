/*
 * Builds the icon named AutoMirrored.Filled.ArrowBack on the first read of arrowBack, stores it in
 * cachedIcon and returns that same object on later reads. The getter fills a path builder with
 * fixed coordinates, adds its node list with a fill to the icon builder, then builds the icon.
 */
package icons.material

import Z0.Y0_2
import Z0.n0_2
import app.hash.d_2
import app.hash.e_2
import app.hash.g_2
import app.hash.n_2

internal object IconPainter {

    /**
     * Null until the first read of arrowBack, and never cleared afterwards.
     */
    private var cachedIcon: d_2? = null

    @JvmStatic
    val arrowBack: d_2
        get() {
            val cached = cachedIcon
            // This early return means the path below is built only while the cache is empty.
            if (cached != null) return cached
            val builder = d_2.a_2(
                "AutoMirrored.Filled.ArrowBack",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                true,
                96,
            )
            val defaultNodes: List<g_2> = n_2.a
            val fill = Y0_2(n0_2.b)
            val pathBuilder = e_2().apply {
                g(20.0f, 11.0f)
                d(7.83f)
                f(5.59f, -5.59f)
                e(12.0f, 4.0f)
                f(-8.0f, 8.0f)
                f(8.0f, 8.0f)
                f(1.41f, -1.41f)
                e(7.83f, 13.0f)
                d(20.0f)
            }
            // The path builder's own node list gets one more node before the list is handed to the
            // icon builder.
            val nodes = pathBuilder.a
            nodes.add(g_2.r_2(-2.0f))
            pathBuilder.a()
            d_2.a_2.b(builder, nodes, 0, fill, null, 1.0f, 2, 1.0f)
            val icon = builder.c()
            cachedIcon = icon
            return icon
        }
}
