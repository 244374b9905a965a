/*
 * Loads a ranking by id and copies its title and items field by field into the app's Ranking type,
 * inside a Result whose value is null when the response has no ranking; cancellation is rethrown,
 * not returned.
 */
package app.history

import app.network.ApiService
import app.search.Ranking as Ranking2
import jp.co.ixralia.fril.network.response.v4.Ranking
import java.util.concurrent.CancellationException

/**
 * Fetches a ranking and maps it to a [Ranking2].
 */
internal class RankingFetcher(private val frilService: ApiService) {

  suspend fun fetchRanking(rankingId: Int): Result<Ranking2?> {
    return kotlin.runCatching {
      frilService.getRanking(rankingId).ranking
    }.mapCatching { it?.toPage() }
        .onFailure { if (it is CancellationException) throw it }
  }
}

/**
 * Every field keeps its name.
 */
private fun Ranking.toPage() = Ranking2(
    title = title,
    items = items.map {
      Ranking2.Item(
          imageUrl = it.imageUrl,
          title = it.title,
          label = it.label,
          type = it.type,
          url = it.url
      )
    }
)
