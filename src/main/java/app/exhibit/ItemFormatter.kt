/*
 * Index 0 yields a DetailSearchState's runtime class; any other index returns t_2.b applied to the
 * argument and 0.
 */
package app.exhibit

import c0.t_2

class ItemFormatter(private val capturedIndex: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (capturedIndex) {
        0 -> (p1 as DetailSearchState).javaClass
        else -> t_2.b(
            p1 as t_2,
            0
        )
    }
}
