/*
 * Watches the view model's feature query and refreshes the options it shows for each new value.
 * launch reads the query through snapshotFlow, passes that flow through s_2.a and collects it with
 * collectLatest, so a newer query cancels unfinished work for an older one. For each query,
 * LoadItemsLambda picks either the full item list or the loosely matching items. It then writes
 * them to the state's options and sets isVisible. launch suspends for as long as collection runs.
 */
package app.feature

import androidx.compose.runtime.snapshotFlow
import app.constants.AppServices
import ch.s_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal class QueryLoadLauncher(
    private val viewModel: SingleSelectViewModel
) {

    suspend fun launch() {
        val query = s_2.a(snapshotFlow { viewModel.getState().feature.query })
        val loadItemsTrigger = LoadItemsLambda(viewModel)
        query.collectLatest(loadItemsTrigger::invoke)
    }

    private class LoadItemsLambda(
        private val viewModel: SingleSelectViewModel
    ) {

        suspend operator fun invoke(it: String) {
            val currentState = viewModel.getState()

            val itemsToShow =
                if (it.isEmpty()) {
                    // An empty query shows every item, unfiltered.
                    viewModel.getState().feature.items
                } else {

                    val filterMatches = MatchFilterLambda(viewModel, it)

                    // Filtering runs on AppServices.defaultDispatcher. If a newer query arrives
                    // first, collectLatest cancels this block, so a superseded result is not
                    // written back.
                    withContext(AppServices.defaultDispatcher) {
                        filterMatches()
                    }
                }

            currentState.options.value = itemsToShow
            // isVisible is true only while the query is empty: "" gives true and "a" gives false.
            viewModel.getState().isVisible.value =
                it.isEmpty()
        }

        private class MatchFilterLambda(
            private val viewModel: SingleSelectViewModel,
            private val query: String
        ) {

            /**
             * Keeps, in their original order, the items whose text loosely contains the query.
             */
            operator fun invoke(): List<String> {
                return viewModel.getState()
                    .feature
                    .items
                    .filter {
                        containsLoose(it, query)
                    }
            }

            // Case-insensitive substring search that also treats hiragana and katakana as equal.
            private fun containsLoose(source: String, other: String): Boolean {
                val sourceLength = source.length

                // Tries every start index. regionMatchesLoose rejects any start that leaves too
                // few characters for the query.
                for (i in 0..sourceLength) {
                    if (regionMatchesLoose(source, i, other)) {
                        return true
                    }
                }
                return false
            }

            private fun regionMatchesLoose(
                sourceText: String,
                srcStartIndex: Int,
                otherText: String
            ): Boolean {
                // Example: source "abcd" with query "cd" allows starts 0 to 2, and start 3 fails
                // because 3 > 4 - 2.
                if (srcStartIndex < 0 || srcStartIndex > sourceText.length - otherText.length) {
                    return false
                }

                for (i in otherText.indices) {
                    val ac = otherText[i]
                    val bc = sourceText[srcStartIndex + i]

                    if (ac == bc) {
                        continue
                    }

                    // Next it compares uppercase forms, then the lowercase of those forms. The
                    // second check catches letters whose uppercase forms differ but whose
                    // lowercase forms agree.
                    if (ac.uppercaseChar() == bc.uppercaseChar()) {
                        continue
                    }

                    if (ac.uppercaseChar().lowercaseChar() ==
                        bc.uppercaseChar().lowercaseChar()
                    ) {
                        continue
                    }

                    // Hiragana is shifted into the katakana block before comparing.
                    val au =
                        if (ac in '\u3041'..'\u3094') {
                            // Example: U+3042 plus 0x60 is U+30A2. Katakana and all other
                            // characters stay as they are, so the matching hiragana and katakana
                            // compare equal.
                            ac + 0x60
                        } else {
                            ac
                        }

                    val bu =
                        if (bc in '\u3041'..'\u3094') {
                            bc + 0x60
                        } else {
                            bc
                        }

                    // A pair that fails every comparison ends the match for this start index.
                    if (au != bu) {
                        return false
                    }
                }

                // An empty query skips the loop and matches at once.
                return true
            }
        }
    }
}
