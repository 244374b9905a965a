/*
 * Downloads all paths concurrently, one async child per path in the caller's scope. Results come
 * back as strings in input order, and any path whose download gave null is dropped.
 */
package app.listing2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ImageUploadLambda(
    private val paths: List<String>,
    private val viewModel: ListingViewModel,
) {
    suspend fun CoroutineScope.upload(): List<String> {
        val jobs = paths.map { path ->
            async {
                ImagePathLambda(viewModel, path).load()
            }
        }
        return jobs.awaitAll().filterNotNull()
    }

    private class ImagePathLambda(
        private val viewModel: ListingViewModel,
        private val path: String,
    ) {
        suspend fun load(): String? {
            return viewModel.downloadImageToFile(path)?.toString()
        }
    }
}
