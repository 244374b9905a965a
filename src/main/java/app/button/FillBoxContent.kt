/*
 * Fills all available space with a lazy column whose items come from a ListingGuideLazyLambda
 * built with the given callback.
 */
package app.button

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FillBoxContent(val content: (ListingGuideAction) -> Unit) {

	@Composable
	operator fun invoke() {
		// That object is invoked with the lazy list scope as its receiver, so it is what declares
		// the items.
		LazyColumn(modifier = Modifier.fillMaxSize(1f), content = { ListingGuideLazyLambda(0, content)(this) })
	}
}
