package app.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import app.search.Ranking

class ItemCaptionContent constructor(
    val state: Ranking.Item
) : Function2<Composer?, Int, Unit> {

    /**
     * A null label shows as empty text; long labels are cut to one line with an ellipsis.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        Text(
            text = state.label ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption
        )
    }
}
