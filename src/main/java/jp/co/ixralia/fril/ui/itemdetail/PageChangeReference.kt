package jp.co.ixralia.fril.ui.itemdetail

/**
 * Function reference class used as `onPageChange`
 *
 * @property activity the activity instance whose `pageIndex` property is updated
 */
class PageChangeReference(private val activity: ItemDetailImageActivity) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        // Records the page the viewer reports so the activity's pageIndex follows the user's
        // swipes.
        activity.pageIndex = index
    }
}
