package album.picker

import Y2.f0_2
import Y2.h_2

class NavArgumentInitializer : Function1<h_2, Unit> {
    /**
     * Sets up the initialIndex argument with a default of 0.
     */
    override fun invoke(builder: h_2) {
        builder.a(f0_2.b)
        builder.a.c = 0
        builder.a.d = true
    }
}
