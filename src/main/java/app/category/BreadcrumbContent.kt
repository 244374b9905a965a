package app.category

import app.itemdetail.CategoryWithParents

class BreadcrumbContent(private val breadcrumb: CategoryWithParents) : Function2<G0.k_2, Int, Unit> {

    override operator fun invoke(composer: G0.k_2, changed: Int) {
        // Low two bits equal to 2 mean no parameter changed, so when the composer allows skipping
        // the text is not redrawn.
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // Draws the two ancestor names as a path ending in ">", such as "Books > Comics >".
            B0.i4_2.b(
                    "${breadcrumb.grandParentName} > ${breadcrumb.parentName} >",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer.I(B0.s4_2.b).l,
                    composer, 0, 0, 65534
            )
        }
    }
}
