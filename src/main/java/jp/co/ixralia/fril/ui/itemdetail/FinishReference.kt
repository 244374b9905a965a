package jp.co.ixralia.fril.ui.itemdetail

/**
 * Function reference class used as `onDismiss`
 *
 * @property activity the activity instance that is finished
 */
class FinishReference(private val activity: ItemDetailImageActivity) : () -> Unit {
    /**
     * Closing the viewer ends the whole activity.
     */
    override fun invoke() {
        activity.finish()
    }
}
