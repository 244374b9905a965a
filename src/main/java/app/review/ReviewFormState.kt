package app.review

import runtime.MutableState
import runtime.SnapshotStateFactory
import snapshots.ItemList

class ReviewFormState( ) {
    /**
     * A null selection means no section is chosen.
     */
    val selection: MutableState<ReviewSection?> = SnapshotStateFactory.mutableStateOf(null)
    val title: MutableState<String> = SnapshotStateFactory.mutableStateOf("")
    @JvmField
    val sellerNameText: MutableState<String> = SnapshotStateFactory.mutableStateOf("")

      /**
       * Reads the current seller name through snapshot state, so a composable that calls it
       * recomposes when the name changes.
       */
      fun getSellerNameText(): String = this.sellerNameText.value
    /**
     * These three flags start false, and the title and seller name start empty.
     */
    val hasIdentification: MutableState<Boolean> = SnapshotStateFactory.mutableStateOf(false)
    val hasReview: MutableState<Boolean> = SnapshotStateFactory.mutableStateOf(false)
    val hasSellerName: MutableState<Boolean> = SnapshotStateFactory.mutableStateOf(false)
    val items  = ItemList<Any?>( )
}
