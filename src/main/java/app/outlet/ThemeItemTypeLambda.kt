/*
 * Reports ThemeSearchItems for every theme index. An out-of-range index throws from items[p1].
 */
package app.outlet

public class ThemeItemTypeLambda(
    private val items: List<OutletItem>,
) : (Int) -> ListItemTypes {
    public override fun invoke(p1: Int): ListItemTypes {
        items[p1]
        return ListItemTypes.ThemeSearchItems
    }
}
