package app.ui

class CategoryEvent(
    private val placeable: p1.d0_2
) : Function1<p1.d0_2.a_2, Unit> {

    override fun invoke(scope: p1.d0_2.a_2) {
        // Places the child at offset 0,0 with a fresh selection state each time.
        val sectionState = SectionSelectionState()
        
        p1.d0_2.a_2.j(scope, placeable, 0, 0, sectionState, 4)
    }
}
