/*
 * Rebuilds OutletScreenUiStateImpl from two saved Audience ordinals. The first must be a valid
 * index, while -1 or any out-of-range second value means no category sheet.
 */
package app.outlet

import app.outlet3.Audience

class PageStateListRestorer : Function1<List<Int>, OutletScreenUiStateImpl> {
    override fun invoke(saved: List<Int>) : OutletScreenUiStateImpl
    {
        return OutletScreenUiStateImpl(
            selectedPage = Audience.entries[saved[0]],
            categorySheetPage = saved[1].let { index ->
                Audience.entries.getOrNull(index)
            }
        )
    }
}
