/*
 * Observable form state for the review screen. It holds the selected ReviewSection, title and
 * seller-name text, three boolean flags and a snapshot list of items.
 */
package app.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class ReviewFormState( ) {
    val selection: MutableState<ReviewSection?> = mutableStateOf(null)
    val title: MutableState<String> = mutableStateOf("")
    @JvmField
    val sellerNameText: MutableState<String> = mutableStateOf("")

      /**
       * Reading the value through Compose state means a composable caller recomposes when
       * sellerNameText changes.
       */
      fun getSellerNameText(): String = this.sellerNameText.value
    val hasIdentification: MutableState<Boolean> = mutableStateOf(false)
    val hasReview: MutableState<Boolean> = mutableStateOf(false)
    val hasSellerName: MutableState<Boolean> = mutableStateOf(false)
    val items  = SnapshotStateList<Any?>( )
}
