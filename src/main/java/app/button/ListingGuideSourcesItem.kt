/*
 * Renders the option list of photo sources and turns each selected LabelSource into the matching
 * ListingGuideAction before passing it to onAction.
 */
package app.button

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ListingGuideSourcesItem(
    private val onAction: (ListingGuideAction) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        OptionList(
            itemSelect = {
                onAction(
                    when (it) {
                        LabelSource.Camera -> ListingGuideAction.CameraAction
                        LabelSource.Album -> ListingGuideAction.AlbumAction
                        LabelSource.Draft -> ListingGuideAction.DraftAction
                    }
                )
            }
        )
    }
}
