package app.outlet

import model.OutletPageType

/**
 * An index of -1 or out of range means no sheet, but saved[0] must be a valid ordinal.
 */
class PageStateListRestorer : Function1<List<Int>, ListScreenState> {
    override fun invoke(saved: List<Int>) : ListScreenState
    {
        return ListScreenState(
            selectedPage = OutletPageType.entries[saved[0]],
            categorySheetPage = saved[1].let { index ->
                OutletPageType.entries.getOrNull(index)
            }
        )
    }
}
