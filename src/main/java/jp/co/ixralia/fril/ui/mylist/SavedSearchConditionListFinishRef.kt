/*
 * Wraps activity.finish as a no-argument function for back navigation.
 */
package jp.co.ixralia.fril.ui.mylist

class SavedSearchConditionListFinishRef(private val activity: SavedSearchConditionListActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
