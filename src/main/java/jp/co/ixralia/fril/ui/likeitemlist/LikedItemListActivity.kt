/*
 * Shows a themed list screen of items and opens the item detail screen when an item is picked.
 * Other screens start it through IntentBuilder. The list composable reports back through two
 * callbacks: going up finishes this activity, and an item event starts a new detail activity.
 */
package jp.co.ixralia.fril.ui.likeitemlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import injection.InjectableActivity
import app.item.list.ItemEvent
import app.item.list.SoldItemsScreen
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import app.itemdetail.ItemId
import app.theme.FrilTheme

class LikedItemListActivity : InjectableActivity() {

    object IntentBuilder {
        /**
         * Puts the given source under the key source; createDefaultIntent passes 0.
         */
        fun createIntent(context: Context, source: Int): Intent =
            Intent(
                context,
                LikedItemListActivity::class.java
            ).putExtra("source", source)

        fun createDefaultIntent(context: Context) = createIntent(context, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FrilTheme.ThemedContent {
                Surface(
                    color = MaterialTheme.colors.background
                ) {
                    SoldItemsScreen(
                        navigateUp = ::finish,
                        onEvent = ::onEvent,
                    )
                }
            }
        }
    }

    private fun onEvent(event: ItemEvent) {
        when (event) {
            is ItemEvent.ItemIdEvent -> {
                val id = event.id
                startActivity(Intent(this, ItemDetailActivity::class.java).apply {
                    putExtra("item_id", ItemId(id))
                    // The cast picks the String overload of putExtra, because a bare null would
                    // match several overloads and not compile; both referer and rtg are sent as
                    // explicit nulls.
                    putExtra("referer", null as String?)
                    putExtra("rtg", null as String?)
                })
            }
        }
    }
}
