package app.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.search.Ranking

class ItemNameContent constructor(
    val state: Ranking.Item
) : Function2<Composer?, Int, Unit> {

    /**
     * A null name shows as empty text; the modifier gives the text weight 1 within its row, and
     * the text is cut to one line with an ellipsis.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        Text(
            text = state.title ?: "",
            modifier = l0.E0_2.a.a(Modifier, 1.0f, false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
    }
}
