/*
 * Opens a ranking detail screen from an intent that carries a ranking id, and renders its Compose
 * scaffold inside the app theme. Ids that are missing or not positive are rejected. Callers should
 * build the intent with createIntent so the extra key matches the one onCreate reads.
 */
package jp.co.ixralia.fril.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.compose.setContent
import jp.co.ixralia.fril.R
import app.search.ui.InjectingActivity
import app.theme.FrilTheme

internal class RankingDetailActivity : InjectingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra reads as -1, so an absent, zero or negative id shows the error toast and
        // calls finish.
        if (intent.getIntExtra(RankingDetailIntents.EXTRA_RANKING_ID, -1) <= 0) {
            Toast.makeText(this, R.string.err_invalid_ranking_id, Toast.LENGTH_SHORT).show()
            finish()
        }

        setContent {
            FrilTheme.ThemedContent {
                RankingDetailScaffold(activity = this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button acts like back and reports the item as handled; every other item
        // returns false.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    object RankingDetailIntents {

        const val EXTRA_RANKING_ID = "ranking_id"

        fun createIntent(
            context: Context,
            rankingId: Int,
        ) = Intent(context, RankingDetailActivity::class.java).apply {
            putExtra(EXTRA_RANKING_ID, rankingId)
        }
    }
}
