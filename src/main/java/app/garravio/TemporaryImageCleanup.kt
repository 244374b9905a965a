/*
 * Deletes the files inside temporary_images under the app files directory, the folder where
 * TemporaryImageRepository places its images.
 */
package app.garravio

import java.io.File
import java.io.IOException

class TemporaryImageCleanup(
    private val provider: TemporaryImageRepository,
) {
    /** Called as the listing screens' DeleteTemporaryImageFilesUseCase. */
    operator fun invoke() = cleanup()

    fun cleanup() {
        try {
            // listFiles gives null when the folder is absent, and then nothing happens. A failed
            // delete, such as on a non-empty subfolder, is ignored.
            File(provider.context.filesDir, "temporary_images")
                .listFiles()
                ?.filter(File::exists)
                ?.forEach(File::delete)
        } catch (e: IOException) {
            logging.Logger.recordException(e)
        }
    }
}
