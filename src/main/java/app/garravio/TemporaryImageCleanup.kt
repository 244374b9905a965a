package app.garravio

import java.io.File
import java.io.IOException

internal class TemporaryImageCleanup(
    private val provider: TemporaryImageRepository,
) {
    fun cleanup() {
        // A missing directory makes listFiles return null, so nothing is deleted.
        try {
            File(provider.context.filesDir, "temporary_images")
                .listFiles()
                ?.filter(File::exists)
                ?.forEach(File::delete)
        } catch (e: IOException) {
            logging.Logger.recordException(e)
        }
    }
}
